/*
 * Registers MAC support, the AEAD key managers and the AEAD primitive wrapper with the registry as
 * soon as the class is initialized. The static block creates one instance of each manager,
 * discards them, and then runs registerAll. A GeneralSecurityException there becomes
 * ExceptionInInitializerError, so the class fails to load. Calling registerAll from outside first
 * triggers that initializer, so the sequence runs twice; how repeats are handled is up to
 * KeyManagerRegistry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public final class CryptoConfigRegistrar {

    static {
        new AesCtrHmacAeadKeyManager();
        new AesGcmKeyManager();
        new AesGcmSivKeyManager();
        new AesEaxKeyManager();
        new KmsAeadKeyManager();
        new KmsEnvelopeAeadKeyManager();
        new ChaCha20Poly1305KeyManager();
        new XChaCha20Poly1305KeyManager();

        int configNameFieldNumber = RegistryConfig.CONFIG_NAME_FIELD_NUMBER;

        try {
            registerAll();
        } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void registerAll() throws GeneralSecurityException {
        MacConfig.register();
        KeyManagerRegistry.registerKeyManager(new AesCtrHmacAeadKeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new AesEaxKeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new AesGcmKeyManager(), true);
        boolean supportAesSiv = false;

        try {
            // AES-GCM-SIV is registered only if an installed JCA provider offers this
            // transformation. Either lookup failure just leaves the flag false.
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            supportAesSiv = true;
        } catch (NoSuchAlgorithmException e) {
        } catch (NoSuchPaddingException e) {
        }

        if (supportAesSiv) {
            KeyManagerRegistry.registerKeyManager(new AesGcmSivKeyManager(), true);
        }

        KeyManagerRegistry.registerKeyManager(new ChaCha20Poly1305KeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new KmsAeadKeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new KmsEnvelopeAeadKeyManager(), true);
        KeyManagerRegistry.registerKeyManager(new XChaCha20Poly1305KeyManager(), true);
        KeyManagerRegistry.registerPrimitiveWrapper(new AeadWrapper());
    }
}
