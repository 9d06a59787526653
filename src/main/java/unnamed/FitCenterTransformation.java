/*
 * Glide bitmap transformation that scales an image to fit inside the requested size. Every
 * instance is equal, hashes the same and feeds the same digest, so cached results are shared
 * across instances.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public class FitCenterTransformation extends BitmapTransformation {
   /**
    * The digest bytes are this fixed identifier encoded in Key.CHARSET, so changing the string
    * changes the cache keys of every transformed image.
    */
   public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

   @Override
   public void updateDigest(MessageDigest digest) {
      digest.update(ID_BYTES);
   }

   @Override
   public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      return TransformUtils.fitCenter(pool, toTransform, outWidth, outHeight);
   }

   @Override
   public boolean equals(Object o) {
      return o instanceof FitCenterTransformation;
   }

   @Override
   public int hashCode() {
      // A constant, so that all instances, being equal, also hash equally.
      return 1572326941;
   }
}
