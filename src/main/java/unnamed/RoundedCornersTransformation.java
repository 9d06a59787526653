/*
 * Glide bitmap transformation that redraws a bitmap with all four corners rounded by a fixed pixel
 * radius. transform paints the source through a clamped shader onto a pooled bitmap of the same
 * size. updateDigest, equals and hashCode all depend only on the radius, so cached results are
 * shared between instances with equal radii and kept apart otherwise.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Written into the digest before the radius, so cache keys differ from those of
     * transformations that hash only an int.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Charsets.context);
    public final int radius;

    public RoundedCornersTransformation(int radius) {
        this.radius = radius;
        // Zero or negative radii fail here at construction.
        AppUtils.checkArgument(this.radius > 0, "roundingRadius must be greater than 0.");
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Radius as 4 big-endian bytes; for example, radius 16 adds 00 00 00 10.
        byte[] radiusData = ByteBuffer.allocate(4).putInt(radius).array();
        messageDigest.update(radiusData);
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        final int radius = this.radius;
        AppUtils.checkArgument(radius > 0, "roundingRadius must be greater than 0.");
        // An alpha-capable config is needed because the cut-off corners must end up transparent.
        Bitmap.Config config = TransformationUtils.getAlphaSafeConfig(toTransform);
        Bitmap source = TransformationUtils.getAlphaSafeBitmap(pool, toTransform);
        // The output takes the source's size; outWidth and outHeight do not affect it.
        Bitmap exact = pool.get(source.getWidth(), source.getHeight(), config);
        exact.setHasAlpha(true);
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        RectF rectF = new RectF(0.0f, 0.0f, exact.getWidth(), exact.getHeight());
        // Drawing runs under the shared lock, and the finally block releases it even if drawing
        // throws.
        Lock lock = TransformationUtils.BITMAP_DRAWABLE_LOCK;
        lock.lock();
        try {
            Canvas canvas = new Canvas(exact);
            // A pooled bitmap may still hold old pixels, so it is cleared before the rounded rect
            // is drawn.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // Detaches the canvas from the output bitmap before the bitmap is returned.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Return the intermediate copy to the pool
        if (!source.equals(toTransform)) {
            pool.put(source);
        }
        return exact;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RoundedCornersTransformation) {
            return radius == ((RoundedCornersTransformation) obj).radius;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends only on the radius, which keeps it consistent with equals. For example, radius
        // 10 gives 537 * 31 - 569625254 = -569608607.
        return (radius + 527) * 31 - 569625254;
    }
}
