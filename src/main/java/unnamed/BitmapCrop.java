package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * The drawn part of the note draw panel's capture (ToolbarClickListener): the bounds of its
 * non-transparent pixels as fractions of the bitmap's size, and the bitmap cut to them.
 */
public final class BitmapCrop {
    private BitmapCrop() {
    }

    /** Bounds of the non-transparent pixels, each edge a fraction of width or height; the whole bitmap when none is. */
    public static RectF findContentBounds(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if ((pixels[y * width + x] >>> 24) != 0) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            return new RectF(0f, 0f, 1f, 1f);
        }
        return new RectF((float) left / width, (float) top / height, (float) (right + 1) / width, (float) (bottom + 1) / height);
    }

    /** The part of the bitmap inside bounds (fractions of its size), at least one pixel each way. */
    public static Bitmap crop(Bitmap bitmap, RectF bounds) {
        int x = Math.round(bounds.left * bitmap.getWidth());
        int y = Math.round(bounds.top * bitmap.getHeight());
        int w = Math.max(1, Math.min(bitmap.getWidth() - x, Math.round(bounds.width() * bitmap.getWidth())));
        int h = Math.max(1, Math.min(bitmap.getHeight() - y, Math.round(bounds.height() * bitmap.getHeight())));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }
}
