/*
 * Transforms a resource for a given output width and height; extending Key lets a transformation
 * be part of a cache key.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTransformation<T> extends Key {

   Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
