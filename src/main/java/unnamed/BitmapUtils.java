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
}
