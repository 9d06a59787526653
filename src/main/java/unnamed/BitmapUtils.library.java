package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;

public class BitmapUtils {
    /**
     * Only shrinks, and only when both target sides are smaller. For example, 200x100 to 100x50
     * scales by 0.5 on each axis. Non-positive targets return the original. Any failure returns
     * null.
     */
    public static Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {
        if (newWidth > 0 && newHeight > 0) {
            try {
                int currentWidth = originalBitmap.getWidth();
                int currentHeight = originalBitmap.getHeight();
                if (newWidth < currentWidth && newHeight < currentHeight) {
                    Matrix matrix = new Matrix();
                    matrix.postScale(((float) newWidth) / currentWidth, ((float) newHeight) / currentHeight);
                    return Bitmap.createBitmap(originalBitmap, 0, 0, currentWidth, currentHeight, matrix, true);
                }
                return originalBitmap;
            } catch (Throwable th) {
                LogUtil.warn(th.getMessage());
                return null;
            }
        }
        return originalBitmap;
    }

    public static Bitmap decodeBase64Bitmap(String str) {
        // Null or empty input returns null.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // Undecodable text or image data yields null rather than an exception.
            byte[] decode = Base64.decode(str, 0);
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String decodeBase64(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        byte[] decode = Base64.decode(StringCodec.prepare(str), 0);
        return new String(decode);
    }

    /**
     * The key repeats cyclically: key "ab" over five decoded bytes uses key indices 0,1,0,1,0.
     * Empty data or key yields null.
     */
    public static String decodeXorBase64(String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (TextUtils.isEmpty(str2)) {
            return null;
        }
        byte[] decode = Base64.decode(StringCodec.prepare(str), 0);
        int length = str2.length();
        int length2 = decode.length;
        StringBuilder sb = new StringBuilder();
        int i = 0;
        for (int i2 = 0; i2 < length2; i2++) {
            if (i >= length) {
                i %= length;
            }
            sb.append((char) (decode[i2] ^ str2.charAt(i)));
            i++;
        }
        return sb.toString();
    }

    /**
     * True only when this download's config value is exactly 1; a missing value defaults to 0.
     */
    public static boolean isHeadRequestOptimized(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        return RemoteConfig.forId(downloadInfo.getId()).getInt("optimize_head_request", 0) == 1;
    }

    public static boolean isAndroidRuntime() {
        try {
            // Does not initialize the class; a null loader means the bootstrap loader.
            Class.forName("android.app.Application", false, null);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }
}
