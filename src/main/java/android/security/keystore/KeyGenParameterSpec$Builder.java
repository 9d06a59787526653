/*
 * Declares signatures for a chained key-generation builder so callers compile against them, but
 * the constructor and every method throw NoClassDefFoundError, so any use at runtime fails.
 */
package android.security.keystore;

import android.annotation.NonNull;

/**
 * Compile-time stub; the class is not available at runtime.
 */
public final class KeyGenParameterSpec$Builder {
    /**
     * Construction already throws, so no instance can exist and the self-returning setters below
     * only shape chained calls at compile time.
     */
    public KeyGenParameterSpec$Builder(@NonNull String keyStoreAlias, int purposes) { throw new NoClassDefFoundError(); }
    @NonNull public KeyGenParameterSpec$Builder setDigests(String... digests) { throw new NoClassDefFoundError(); }
    @NonNull public KeyGenParameterSpec$Builder setEncryptionPaddings(String... paddings) { throw new NoClassDefFoundError(); }
    @NonNull public KeyGenParameterSpec$Builder setBlockModes(String... blockModes) { throw new NoClassDefFoundError(); }
    @NonNull public KeyGenParameterSpec$Builder setKeySize(int keySize) { throw new NoClassDefFoundError(); }
    @NonNull public KeyGenParameterSpec build() { throw new NoClassDefFoundError(); }
}
