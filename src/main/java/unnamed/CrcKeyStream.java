/*
 * Keeps three 32-bit keys that each input byte stirs through a reflected CRC-32 table and a
 * multiply-add step. nextByte derives a byte from the third key alone, so it changes only after
 * updateKeys has fed more bytes.
 */
package unnamed;

public class CrcKeyStream {
    public final int[] keys;
    public static final int[] CRC_TABLE = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int r = i;
            for (int j = 0; j < 8; j++) {
                int bit = r & 1;
                r >>>= 1;
                if (bit == 1) {
                    // 0xedb88320 is the reversed CRC-32 polynomial, so entry i is the standard
                    // table value for byte i.
                    r ^= 0xedb88320;
                }
            }
            CRC_TABLE[i] = r;
        }
    }

    public CrcKeyStream() {
        keys = new int[3];
    }

    public void updateKeys(byte b) {

        keys[0] = CRC_TABLE[(keys[0] ^ b) & 0xFF] ^ (keys[0] >>> 8);
        keys[1] = keys[1] + (keys[0] & 0xFF);
        keys[1] = keys[1] * 0x08088405 + 1;
        keys[2] = CRC_TABLE[(keys[2] ^ (keys[1] >> 24)) & 0xFF] ^ (keys[2] >>> 8);
    }

    public byte nextByte() {
        // Setting bit 1 keeps t at least 2, so neither factor of the product is zero.
        int t = keys[2] | 2;
        return (byte)((t * (t ^ 1)) >>> 8);
    }

}
