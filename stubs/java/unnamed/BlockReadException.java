// Stand-in for SignatureNotFoundException of the Walle channel library (com.meituan.android.walle; not served by
// any registry): thrown by IdValueReader when the APK holds no signing block.
package unnamed;

public class BlockReadException extends Exception {
    public BlockReadException(String message) {
        super(message);
    }
}
