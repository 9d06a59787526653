/*
 * Manages image cache files. A shared instance resolves an umeng_cache directory, creates uniquely
 * named empty .jpg files in it, and reads whole files into byte arrays. The directory root depends
 * on the Android version and on whether external storage reports a path. The app's cache
 * directory, captured once at construction, serves as a late fallback.
 */
package com.umeng.socialize.b.b;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class b {
    private static b b = new b();
    private String a = "";

    public static b a() {
        // Returns the eagerly built instance; the null branch would hand out a new, unshared one
        // on each call.
        return b == null ? new b() : b;
    }

    private b() {
        try {
            Context context = ContextUtil.getContext();
            // If resolving fails, the error is logged and a keeps its initial value, so c() falls
            // back to DefaultClass.getString().
            this.a = context.getCacheDir().getCanonicalPath();
        } catch (IOException e) {
            SLog.error(e);
        }

    }

    /**
     * Reads the file 4 KB at a time and returns all its bytes. On any error, including a missing
     * file, it logs and returns DefaultClass.getBytes() instead. The finally block closes both
     * streams, even on the early return from the try.
     */
    public byte[] a(File bitmapFile) {
        byte[] result = null;
        FileInputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(bitmapFile);
            outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int n;
            while((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }

            byte[] bytes = outputStream.toByteArray();
            return bytes;
        } catch (Throwable e) {
            SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, e);
            result = DefaultClass.getBytes();
        } finally {
            try {
                if(inputStream != null) {
                    inputStream.close();
                }

                if(outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                SLog.error(UmengText.IMAGE.CLOSE, e);
            }

        }

        return result;
    }

    /**
     * Never reuses an existing file; if the name is taken a numbered suffix is added, so the
     * returned file is always newly created and empty.
     */
    public File b() throws IOException {
        File cacheDir = this.c();
        String name = this.d();
        File cacheFile = new File(cacheDir, name);
        for(int i = 1; !cacheFile.createNewFile(); i++) {
            // Strips the four-character ".jpg" before numbering: if "abc.jpg" is taken, it tries
            // "abc_1.jpg", then "abc_2.jpg".
            cacheFile = new File(cacheDir, name.substring(0, name.length() - 4) + "_" + i + ".jpg");
        }

        return cacheFile;
    }

    public File c() throws IOException {
        String rootPath;
        // API 29 and later use the app-specific external files directory. Older versions use the
        // external storage root when it has a canonical path, else the constructor's cache path.
        if(Build.VERSION.SDK_INT >= 29) {
            rootPath = ContextUtil.getContext().getExternalFilesDir(null).getPath();
        } else if(Environment.getExternalStorageDirectory() != null && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
            rootPath = Environment.getExternalStorageDirectory().getCanonicalPath();
        } else {
            rootPath = !TextUtils.isEmpty(this.a) ? this.a : DefaultClass.getString();
            SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
        }

        File cacheDir = new File(rootPath + "/umeng_cache/");
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        return cacheDir;
    }

    /**
     * The name is a hex digest of the current time in milliseconds plus ".jpg". Two calls in the
     * same millisecond produce the same name, and b() then adds a numbered suffix.
     */
    public String d() {
        return SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }
}
