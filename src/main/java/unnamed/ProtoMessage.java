/*
 * Declares a message type with no fields of its own, built on the shaded protobuf runtime inside
 * Tink. One shared default instance is created and registered with the runtime in the static
 * initializer. The runtime drives the type through o(), which supplies new instances, builders,
 * the shared default, message info and a lazily built parser.
 */
package unnamed;

public final class ProtoMessage extends
        com.google.crypto.tink.shaded.protobuf.r<
                ProtoMessage, ProtoMessage.Builder> implements
        ProtoOrBuilder {
    private ProtoMessage() {
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object o(
            com.google.crypto.tink.shaded.protobuf.r.f method,
            Object arg0, Object arg1) {
        // Dispatches on the ordinal of the requested operation. 0 returns byte 1, 1 returns null,
        // 2 the message info for DEFAULT_INSTANCE, 3 a new empty message, 4 a new Builder, 5 the
        // shared default and 6 the parser; any other ordinal throws UnsupportedOperationException.
        switch (method.ordinal()) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            case 2: {
                String info =
                        "\0\0";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE, info, null);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: PARSER is volatile and is read again under the class
                // lock, so concurrent callers build at most one parser around DEFAULT_INSTANCE.
                Parser<ProtoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.r.b<
                                            ProtoMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final ProtoMessage DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE is assigned before r.v registers it. getDefaultInstance, parseFrom and
        // the Builder constructor all use this one instance.
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.r.v(
                ProtoMessage.class, defaultInstance);
    }


    public static ProtoMessage parseFrom(
            com.google.crypto.tink.shaded.protobuf.g data,
            com.google.crypto.tink.shaded.protobuf.l extensionRegistry) {
        return com.google.crypto.tink.shaded.protobuf.r.s(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private static volatile Parser<
            ProtoMessage> PARSER;

    public static final class Builder extends
            com.google.crypto.tink.shaded.protobuf.r.a<
                    ProtoMessage, Builder> implements
            ProtoOrBuilder {
        private Builder() {
            super(ProtoMessage.getDefaultInstance());
        }

    }
}
