package unnamed;

import android.content.Context;

/**
 * Extends Key so a transformation can form part of a resource's identity.
 */
public interface ResourceTransformation<T> extends Key {

   Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
