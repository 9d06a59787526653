/*
 * Two file-system helpers: one checks that external storage reports the mounted state, the other
 * sums file lengths under a folder recursively.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static long getFolderSize(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file or when listing fails, so both cases count as 0
        // bytes.
        if (files == null) {
            return 0;
        }
        long size = 0;
        for (File fileItem : files) {
            size += fileItem.isDirectory() ? getFolderSize(fileItem) : fileItem.length();
        }
        return size;
    }
}
