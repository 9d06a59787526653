/*
 * Protocol Buffers lite message holding an integer version (field 1) and a byte-string key value
 * (field 3). Generic protobuf-lite code reaches it through dynamicMethod, which supplies the
 * default instance, builder, parser and field layout. The static setters write the fields directly
 * and change the instance in place.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

public final class VersionedKeyValue2 extends GeneratedMessageLite<VersionedKeyValue2, VersionedKeyValue2.Builder> implements ProtoOrBuilder {

    private static final VersionedKeyValue2 DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    /**
     * Created lazily in dynamicMethod; it is volatile so that double-checked locking publishes a
     * fully built parser.
     */
    private static volatile Parser<VersionedKeyValue2> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private int version_;

    public final static class Builder extends GeneratedMessageLite.Builder<VersionedKeyValue2, VersionedKeyValue2.Builder> implements ProtoOrBuilder {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    static {
        VersionedKeyValue2 versionedKeyValue2 = new VersionedKeyValue2();
        DEFAULT_INSTANCE = versionedKeyValue2;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, versionedKeyValue2);
    }

    public VersionedKeyValue2() {
        // New instances start with empty bytes, so getKeyValue returns a non-null value even
        // before anything is set.
        ByteString empty = ByteString.EMPTY;
        this.keyValue_ = empty;
    }

    public static void setVersion(VersionedKeyValue2 versionedKeyValue2, int version) {
        versionedKeyValue2.version_ = version;
    }

    public static void setKeyValue(VersionedKeyValue2 versionedKeyValue2, ByteString keyValue) {
        // The getClass calls throw NullPointerException on a null message or value, so keyValue_
        // never becomes null.
        versionedKeyValue2.getClass();
        keyValue.getClass();
        versionedKeyValue2.keyValue_ = keyValue;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow protobuf-lite's MethodToInvoke order: memoized isInitialized, its
        // setter, message info, new instance, new builder, default instance, parser.
        switch (method.ordinal()) {
            case 0:
                // Reports the message as always initialized, so the set request in case 1 has
                // nothing to store.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names are listed in field-number order, version_ then keyValue_, and must match
                // the member names.
                Object[] fieldNames = new Object[2];
                fieldNames[0] = "version_";
                fieldNames[1] = "keyValue_";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            case 3:
                return new VersionedKeyValue2();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<VersionedKeyValue2> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser<VersionedKeyValue2> newParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = newParser;
                            parser = newParser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.n();
    }

    /**
     * Parses serialized bytes using the default instance as the prototype; malformed input throws
     * InvalidProtocolBufferException.
     */
    public static VersionedKeyValue2 parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public static VersionedKeyValue2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public int getVersion() {
        return this.version_;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }
}
