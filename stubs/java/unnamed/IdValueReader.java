// Stand-in for the APK signing-block reader of the Walle channel library (com.meituan.android.walle, ApkUtil;
// not served by any registry): it finds no signing block, so no channel is read from the APK.
package unnamed;

import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public final class IdValueReader {
    private IdValueReader() {
    }

    /** Always reports that the APK holds no signing block. */
    public static Pair<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException, BlockReadException {
        throw new BlockReadException("No APK signing block");
    }

    public static Map<Integer, ByteBuffer> readIdValues(ByteBuffer block) throws BlockReadException {
        return new LinkedHashMap<>();
    }
}
