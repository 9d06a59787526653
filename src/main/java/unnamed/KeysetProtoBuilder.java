/*
 * Converts a KeysetInput into a KeysetProto that holds only metadata: the primary key id and, for
 * each key in input order, its type URL, status, output prefix and key id. Key material itself is
 * not copied. The static block looks up the UTF-8 charset once at class load and discards the
 * result.
 */
package unnamed;

import java.nio.charset.Charset;

public class KeysetProtoBuilder {
    public static final int DEFAULT_KEY_ID = 0;

    static {
        Charset.forName("UTF-8");
    }

    public static KeysetProto toKeysetProto(KeysetInput keysetInput) {
        // Each setter applied to the builder's b instance is preceded by an l() call on the same
        // builder, for the outer builder and for every per-key builder. Keep that pairing when
        // adding fields.
        com.google.crypto.tink.shaded.protobuf.r.a keysetProtoBuilder = KeysetProto.newBuilder();
        int primaryKeyId = keysetInput.getPrimaryKeyId();
        keysetProtoBuilder.l();
        KeysetProto.setPrimaryKeyId((KeysetProto) keysetProtoBuilder.b, primaryKeyId);
        // An empty key list yields a proto that carries just the primary key id.
        for (KeysetInput.Key key : keysetInput.getKeyList()) {
            com.google.crypto.tink.shaded.protobuf.r.a keyProtoBuilder = KeysetProto.Key.newBuilder();
            String typeUrl = key.getKeyData().getTypeUrl();
            keyProtoBuilder.l();
            KeysetProto.Key.setTypeUrl((KeysetProto.Key) keyProtoBuilder.b, typeUrl);
            KeyStatus status = key.getStatus();
            keyProtoBuilder.l();
            KeysetProto.Key.setStatus((KeysetProto.Key) keyProtoBuilder.b, status);
            OutputPrefix outputPrefix = key.getOutputPrefix();
            keyProtoBuilder.l();
            KeysetProto.Key.setOutputPrefix((KeysetProto.Key) keyProtoBuilder.b, outputPrefix);
            int keyId = key.getKeyId();
            keyProtoBuilder.l();
            KeysetProto.Key.setKeyId((KeysetProto.Key) keyProtoBuilder.b, keyId);
            KeysetProto.Key keyProto = (KeysetProto.Key) keyProtoBuilder.j();

            keysetProtoBuilder.l();
            KeysetProto.addKey((KeysetProto) keysetProtoBuilder.b, keyProto);
        }

        return (KeysetProto) keysetProtoBuilder.j();
    }

}
