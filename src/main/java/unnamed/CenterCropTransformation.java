/*
 * Center-crop bitmap transformation that draws the source into a pooled bitmap of the requested
 * size through a scale-and-translate matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

/**
 * Scales the image so that it fills the destination while keeping its aspect ratio, and crops
 * whatever overflows on either side of the centre.
 */
public class CenterCropTransformation extends BitmapTransformation {

	/**
	 * Fed to the digest as this transformation's cache identity; equals and the constant hashCode
	 * likewise treat every instance as the same one.
	 */
	public static final byte[] ID_BYTES =
		"com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(CacheKey.CHARSET);

	@Override
	public Bitmap transform(
		BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
		Paint paint = BitmapUtils.DEFAULT_PAINT;
		// Bitmaps that already have the requested size are returned unchanged.
		if (toTransform.getWidth() != outWidth || toTransform.getHeight() != outHeight) {
			Matrix matrix = new Matrix();
			// Compares aspect ratios by cross-multiplying instead of dividing. For example,
			// fitting 200x100 into 100x100 gives 20000 > 10000, so scale = 100/100 = 1 and dx =
			// (100 - 200) * 0.5 = -50, which trims 50 pixels from each side.
			int widthByOutHeight = toTransform.getWidth() * outHeight;
			int heightByOutWidth = toTransform.getHeight() * outWidth;
			float dx = 0.0F;
			float scale;
			float dy;
			if (widthByOutHeight > heightByOutWidth) {
				scale = (float) outHeight / toTransform.getHeight();
				dx = (outWidth - toTransform.getWidth() * scale) * 0.5F;
				dy = 0.0F;
			} else {
				scale = (float) outWidth / toTransform.getWidth();
				dy = (outHeight - toTransform.getHeight() * scale) * 0.5F;
			}
			matrix.setScale(scale, scale);
			// Adding 0.5 before the int cast rounds each offset to whole pixels.
			matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
			Bitmap result = pool.get(outWidth, outHeight, BitmapUtils.getNonNullConfig(toTransform));
			result.setHasAlpha(toTransform.hasAlpha());
			BitmapUtils.applyMatrix(toTransform, result, matrix);
			toTransform = result;
		}
		return toTransform;
	}

	@Override
	public void updateDigest(MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CenterCropTransformation;
	}

	@Override
	public int hashCode() {
		return -599754482;
	}
}
