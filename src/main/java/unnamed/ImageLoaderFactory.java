/*
 * Encoder of Resource values that also picks an EncodeStrategy from Options.
 */
package unnamed;

import com.bumptech.glide.load.EncodeStrategy;

public interface ImageLoaderFactory<T> extends Encoder<Resource<T>> {
  EncodeStrategy createCacheKey(Options options);
}
