/*
 * Protobuf message with two int fields, keySize_ as field 2 and version_ as field 3, built on the
 * shaded protobuf runtime. A static default instance is registered when the class loads and serves
 * as the template for builders and for parsing. o() dispatches the runtime's per-message
 * operations by method ordinal.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.g;
import com.google.crypto.tink.shaded.protobuf.l;
import com.google.crypto.tink.shaded.protobuf.r;

public final class f5 extends r<f5, unnamed.Builder> implements ProtoOrBuilder {
    public static final int KEY_SIZE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 3;
    private static final f5 DEFAULT_INSTANCE;
    /**
     * Created lazily in o() with double-checked locking; volatile makes the published parser
     * visible to other threads.
     */
    private static volatile ProtoParser<f5> PARSER;
    private int keySize_;
    private int version_;

    public static final class Builder extends r.a<f5, Builder> implements ProtoOrBuilder {
        public Builder(f5$a unused) {
            this();
        }

        public Builder() {
            super(f5.getDefaultInstance());
        }
    }

    public static f5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.n();
    }

    /**
     * Writes the field directly on the given instance instead of going through a builder.
     */
    static void setKeySize(f5 keyFormat, int i) {
        keyFormat.keySize_ = i;
    }

    public static f5 parseFrom(g input, l extensionRegistry) {
        return (f5) r.s(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        f5 keyFormat = new f5();
        DEFAULT_INSTANCE = keyFormat;
        // Registers the default instance with the runtime before any parse or builder call can use
        // it.
        r.v(f5.class, keyFormat);
    }

    @Override
    public final Object o(r.f method, Object arg0, Object arg1) {
        // Ordinals 0 to 6 are handled, and any other ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field names are listed in field-number order, keySize_ before version_.
                return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "version_"});
            case 3:
                return new f5();
            case 4:
                return new Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ProtoParser<f5> protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (f5.class) {
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new r.b<>(DEFAULT_INSTANCE);
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getKeySize() {
        return this.keySize_;
    }
}
