/*
 * Picks a cache directory named umeng_cache under external storage when that reports a path, and
 * under the data directory otherwise. It stores the path in c.d, creates the directory, then may
 * empty it. Errors from the cleanup are logged, not thrown, and b() simply runs a().
 */
package com.umeng.socialize.b.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class a {

    public a() {
    }

    public static void a() {
        if(Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath())) {
            c.d = Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        } else {
            c.d = Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
        }

        File directory = new File(c.d);
        if(!directory.exists()) {
            // mkdir creates only the last level; if it fails, listFiles returns null and the
            // cleanup does nothing.
            directory.mkdir();
        }

        try {
            a(c.d);
        } catch (Exception e) {
            SLog.error(e);
        }

    }

    // Deletes every file in the directory, oldest first, when the files hold any data
    // or less than 40 MB of external storage is free.
    private static void a(String directory) {
        File[] filelist = (new File(directory)).listFiles();
        if(filelist != null && filelist.length != 0) {
            int diff = 0;

            int length;
            for(length = 0; length < filelist.length; ++length) {
                diff = (int)((long)diff + filelist[length].length());
            }

            if(diff > 0 || 40 > c()) {
                length = filelist.length;
                Arrays.sort(filelist, new a_2());

                for(int i = 0; i < length; ++i) {
                    filelist[i].delete();
                }
            }

        }
    }

    public static void b() {
        a();
    }

    private static int c() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free space in whole megabytes: 10,000 available blocks of 4,096 bytes give 40,960,000 /
        // 1,048,576 ≈ 39.06, truncated to 39, which is under 40 and triggers the cleanup.
        double tempsdcardCapacity = (double)stat.getAvailableBlocks() * (double)stat.getBlockSize() / 1048576.0D;
        return (int)tempsdcardCapacity;
    }

    // Orders files by last modification time, oldest first.
    public static class a_2 implements Comparator {
        private a_2() {
        }

        @Override
        public int compare(Object obj, Object obj1) {
            return this.a((File)obj, (File)obj1);
        }

        public int a(File obj, File obj1) {
            // Same result as Long.compare on the timestamps: 1 when the first file is newer, -1
            // when it is older, 0 when they are equal.
            return obj.lastModified() > obj1.lastModified()?1:(obj.lastModified() == obj1.lastModified()?0:-1);
        }
    }
}
