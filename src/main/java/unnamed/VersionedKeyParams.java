/*
 * Protobuf lite message on Tink's shaded runtime that carries an int version as field 1 and a
 * KeyParams message as field 2. A single default instance is created and registered at class load.
 * It serves as the prototype for builders and parsing, and for the lazily created parser.
 * dynamicMethod answers the runtime's requests by enum ordinal, supplying the field layout, new
 * instances, builders, the default instance and the parser. The static setters write fields
 * directly onto a given message.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

public final class VersionedKeyParams extends GeneratedMessageLite<VersionedKeyParams, VersionedKeyParams.Builder> implements ProtoOrBuilder {
    private static final VersionedKeyParams DEFAULT_INSTANCE;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser<VersionedKeyParams> PARSER;
    public static final int VERSION_FIELD_NUMBER = 1;
    // Field names must match the names listed in the message info below.
    private KeyParams params_;
    private int version_;

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKeyParams, Builder> implements ProtoOrBuilder {
        public Builder() {
            super(VersionedKeyParams.DEFAULT_INSTANCE);
        }
    }

    static {
        // Registering the default instance lets the runtime look it up by class.
        VersionedKeyParams versionedKeyParams = new VersionedKeyParams();
        DEFAULT_INSTANCE = versionedKeyParams;
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyParams.class, versionedKeyParams);
    }

    public static VersionedKeyParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.n();
    }

    public static VersionedKeyParams parseFrom(com.google.crypto.tink.shaded.protobuf.g gVar, ExtensionRegistryLite lVar) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, gVar, lVar);
    }

    /**
     * A null message or null params throws NullPointerException before any field changes.
     */
    public static void setParams(VersionedKeyParams message, KeyParams keyParams) {
        Objects.requireNonNull(message);
        Objects.requireNonNull(keyParams);
        message.params_ = keyParams;
    }

    public static void setVersion(VersionedKeyParams message, int i) {
        message.version_ = i;
    }

    public KeyParams getParams() {
        KeyParams keyParams = this.params_;
        // An unset params field reads as KeyParams' default instance, never as null.
        return keyParams == null ? KeyParams.getDefaultInstance() : keyParams;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke fVar, Object obj, Object obj2) {
        switch (fVar.ordinal()) {
            case 0:
                // Ordinal 0 asks for the memoized initialized state, and 1 reports the message as
                // initialized.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The names list binds the version_ and params_ fields in field-number order.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_"});
            case 3:
                return new VersionedKeyParams();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // Double-checked locking on the volatile PARSER lets concurrent first calls create
                // at most one parser.
                if (parser == null) {
                    synchronized (VersionedKeyParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other ordinal is unsupported and throws.
                throw new UnsupportedOperationException();
        }
    }
}
