/*
 * Wraps a set of AEAD primitives so they act as one. Encryption always uses the set's primary
 * entry and puts that entry's identifier in front of the ciphertext. Decryption first tries the
 * entries whose identifier matches the first five bytes, then tries the entries registered as raw.
 * The wrapper reads the shared set on every call and keeps no other state.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.logging.Logger;

public class AeadKeyManager implements PrimitiveWrapper<AeadPrimitive, AeadPrimitive> {

    public static final Logger logger = Logger.getLogger(AeadKeyManager.class.getName());

    @Override
    public AeadPrimitive wrap(PrimitiveSet<AeadPrimitive> set) {
        return new AeadWrapper(set);
    }

    @Override
    public Class<AeadPrimitive> getPrimitiveClass() {
        return AeadPrimitive.class;
    }

    @Override
    public Class<AeadPrimitive> getInputPrimitiveClass() {
        return AeadPrimitive.class;
    }

    public static class AeadWrapper implements AeadPrimitive {

        public PrimitiveSet<AeadPrimitive> primitiveSet;

        public AeadWrapper(PrimitiveSet<AeadPrimitive> set) {
            this.primitiveSet = set;
        }

        @Override
        public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
            // The identifier comes first and the primary's ciphertext follows; decrypt depends on
            // this order when it splits off the leading five bytes.
            return ViewUtils2.concat(
                    primitiveSet.getPrimary().getIdentifier(),
                    primitiveSet.getPrimary().getPrimitive().encrypt(plaintext, associatedData)
            );
        }

        @Override
        public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
            // Ciphertexts of non-raw keys start with a 5-byte key prefix
            if (ciphertext.length > 5) {
                // Only input longer than five bytes is split. If a matching entry throws while
                // decrypting, the failure is logged and the next matching entry is tried.
                byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
                byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
                for (PrimitiveSet.Entry<AeadPrimitive> entry : primitiveSet.getPrimitive(prefix)) {
                    try {
                        return entry.getPrimitive().decrypt(ciphertextNoPrefix, associatedData);
                    } catch (GeneralSecurityException e) {
                        logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                    }
                }
            }
            // Reached when no prefixed key succeeds, including all input of five bytes or fewer.
            // Raw entries get the whole ciphertext with the prefix left on, and their failures are
            // dropped without logging.
            for (PrimitiveSet.Entry<AeadPrimitive> entry : primitiveSet.getRawPrimitives()) {
                try {
                    return entry.getPrimitive().decrypt(ciphertext, associatedData);
                } catch (GeneralSecurityException ignored) {
                }
            }
            // Thrown only after every candidate has failed, so the caller gets no detail about
            // which key came closest.
            throw new GeneralSecurityException("decryption failed");
        }
    }
}
