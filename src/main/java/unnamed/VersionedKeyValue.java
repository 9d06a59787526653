/*
 * Defines a protobuf-lite message holding an int version and a byte-string key value, under field
 * numbers 1 and 3. Both fields start at their defaults, 0 and an empty ByteString, and static
 * setters change a message in place. The protobuf runtime reaches the class through dynamicMethod,
 * which hands out a shared default instance, new messages and builders, the field layout and a
 * lazily created parser.
 */
package unnamed;

import java.util.Objects;

public final class VersionedKeyValue extends com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<
    VersionedKeyValue, VersionedKeyValue.Builder> implements
    ProtoOrBuilder {
  public VersionedKeyValue() {
  }
  public static final int VERSION_FIELD_NUMBER = 1;
  private int version_;

  public int getVersion() {
    return version_;
  }

  /**
   * This changes the given message itself rather than returning a new one, so every holder of that
   * message sees the new value.
   */
  public static void setVersion(VersionedKeyValue message, int value) {
    message.version_ = value;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;

  public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
    return keyValue_;
  }

  public static void setKeyValue(VersionedKeyValue message, com.google.crypto.tink.shaded.protobuf.ByteString value) {
    // A null value throws NullPointerException here, so keyValue_ never holds null.
    Objects.requireNonNull(value);
    message.keyValue_ = value;
  }

  public static VersionedKeyValue parseFrom(
          com.google.crypto.tink.shaded.protobuf.ByteString data,
          com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException {
    // Parsing goes through the default instance, which tells the runtime which message type to
    // build.
    return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  @Override
  public final Object dynamicMethod(
          com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    // The ordinal selects the operation: 3 and 4 make a fresh message or builder, 5 returns the
    // shared default, 6 the parser, 2 the field layout, and 0 and 1 give fixed answers; any other
    // ordinal throws.
    switch (method.ordinal()) {
      case 3: {
        return new VersionedKeyValue();
      }
      case 4: {
        return new Builder();
      }
      case 0: {
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          // Field names are listed in field-number order, version_ (1) before keyValue_ (3).
          Object[] objects = new Object[] {
            "version_",
            "keyValue_",
          };
          return new SchemaInfo(
              DEFAULT_INSTANCE,
              "",
              objects);
      }
      case 6: {
        // Double-checked locking on the volatile PARSER builds at most one parser across threads
        // and skips the lock once the parser exists.
        ProtoParser<VersionedKeyValue> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedKeyValue.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
    throw new UnsupportedOperationException();
  }

  private static final VersionedKeyValue DEFAULT_INSTANCE;
  static {
    VersionedKeyValue defaultInstance = new VersionedKeyValue();
    DEFAULT_INSTANCE = defaultInstance;
    // Registering under the class lets the runtime find this default instance by type.
    com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue.class, defaultInstance);
  }


  public static VersionedKeyValue getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile ProtoParser<VersionedKeyValue> PARSER;

  public static final class Builder extends
      com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
        VersionedKeyValue, Builder> implements
      ProtoOrBuilder {
    public Builder() {
      // A builder starts from the default instance, so any field it never sets keeps 0 or an empty
      // ByteString.
      super(VersionedKeyValue.getDefaultInstance());
    }

  }
}
