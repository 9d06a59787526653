/*
 * A ChaCha20 variant that takes a 96-bit nonce as three ints. initState builds the 16-word state:
 * fillState writes the constants, word 12 holds the initial counter and words 13 to 15 hold the
 * nonce.
 */
package unnamed;

import java.security.InvalidKeyException;

public class ChaCha20Nonce96Cipher extends ChaChaCipherBase {
  public ChaCha20Nonce96Cipher(byte[] key, int initialCounter) throws InvalidKeyException {
    super(key, initialCounter);
  }

  @Override public int[] initState(int[] nonce, int initialCounter) {
    // The length is counted in 32-bit words, so a two-int nonce is reported as 64-bit.
    if (nonce.length != 3) {
      throw new IllegalArgumentException(String
          .format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", nonce.length * 32));
    }
    int[] result = new int[16];
    fillState(result, constants);
    result[12] = initialCounter;
    System.arraycopy(nonce, 0, result, 13, nonce.length);
    return result;
  }

  @Override public int getNonceSize() {
    return 12; // nonce is 96 bits or 12 bytes long
  }
}
