/*
 * Adapts a bitmap transformation to AnimatedImage resources. The first frame is wrapped in a
 * BitmapResource from Glide's pool and transformed, and the result is installed on the image's
 * frame loader along with the transformation. Equality, hashing and the disk cache key all
 * delegate to the wrapped transformation, so two wrappers around equal transformations compare
 * equal and write the same key.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * 将位图变换应用于动画图像的第一帧，并把该变换及其结果交给动画图像。
 */
public class DrawableBitmapTransformation implements ResourceTransformation<AnimatedImage> {
    public final ResourceTransformation<Bitmap> bitmapTransformation;

    public DrawableBitmapTransformation(ResourceTransformation<Bitmap> bitmapTransformation) {
        // A null transformation fails here with NullPointerException, not later inside transform.
        this.bitmapTransformation = Objects.requireNonNull(bitmapTransformation, "Argument must not be null");
    }

    @Override
    public ResourceWrapper<AnimatedImage> transform(Context context, ResourceWrapper<AnimatedImage> resource,
                                                    int outWidth, int outHeight) {
        final AnimatedImage animatedImage = resource.get();

        BitmapPool bitmapPool = com.bumptech.glide.a.b(context).a_4;
        final Bitmap firstFrame = animatedImage.getFirstFrame();
        final BitmapResource newFirstFrameResource = new BitmapResource(firstFrame, bitmapPool);

        ResourceWrapper<Bitmap> transformed = bitmapTransformation.transform(context,
                newFirstFrameResource, outWidth, outHeight);
        // 变换返回了新的资源时，才回收原来的第一帧
        if (!newFirstFrameResource.equals(transformed)) {
            newFirstFrameResource.recycle();
        }

        final Bitmap transformedBitmap = transformed.get();
        // The transformation and its first-frame result are stored on the image's shared state
        // rather than in a new resource.
        animatedImage.state.frameLoader.setFrameTransformation(bitmapTransformation, transformedBitmap);

        // The same wrapper comes back, because the AnimatedImage is changed in place rather than
        // copied.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the wrapped transformation writes to the digest, and this wrapper adds no bytes of
        // its own.
        bitmapTransformation.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof DrawableBitmapTransformation)) {
            return false;
        }

        final DrawableBitmapTransformation other = (DrawableBitmapTransformation) o;
        return bitmapTransformation.equals(other.bitmapTransformation);
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }
}
