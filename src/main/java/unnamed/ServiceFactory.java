/*
 * Creates JCA services by algorithm name. The Mac and Cipher implementations use the given
 * Provider when it is non-null and the default provider lookup otherwise.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;

public interface ServiceFactory<T> {
    /**
     * Throws NoSuchAlgorithmException when no matching provider supplies the algorithm; the Cipher
     * factory can also throw NoSuchPaddingException for an unknown padding.
     */
    public T create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;

    /**
     * Implemented on the raw type, so create returns Object and callers cast the result.
     */
    public static class MacFactory implements ServiceFactory {
        @Override
        public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException {
            return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
        }
    }

    public static class CipherFactory implements ServiceFactory {
        @Override
        public Object create(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
            return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
        }
    }
}
