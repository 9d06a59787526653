/*
 * Loads typefaces from font files and caches them by absolute path in a shared LRU cache of eight
 * entries. It can also pass the result through TypefaceCompat.create with style 1, Typeface.BOLD.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
public final class TypefaceLoader {
  public static final TypefaceLoader INSTANCE;
  public static final LruCache<String, Typeface> typefaceCache;

  public final Typeface loadTypeface(Context context, File file, boolean appendFallback) {
    Intrinsics.checkNotNullParameter(context, "context");

    Typeface typeface = null;
    // With no file and no fallback, null is returned; with a fallback, create receives a null
    // family.
    if (file == null) {
      if (!appendFallback) {
        return typeface;
      }
    } else {
      typeface = this.loadFromFile(file);
      if (!appendFallback) {
        return typeface;
      }
    }

    // Reached only when appendFallback is true.
    typeface = androidx.core.graphics.TypefaceCompat.create(context, typeface, 1);

    return typeface;
  }

  public final Typeface loadFromFile(File file) {
    if (file == null) {
      return null;
    }

    String key = file.getAbsolutePath();
    Typeface typeface = typefaceCache.get(key);
    if (typeface != null) {
      return typeface;
    }

    Typeface loadedTypeface = null;

    try {
      // A failed load is logged and returns null without being cached, so a later call retries the
      // file.
      Typeface createdTypeface = Typeface.createFromFile(key);
      typefaceCache.put(key, createdTypeface);
      loadedTypeface = createdTypeface;
    } catch (Exception e) {
      e.printStackTrace();
      timber.log.Timber.e(e);
    }

    return loadedTypeface;
  }

  static {
    INSTANCE = new TypefaceLoader();
    // The default sizeOf counts each entry as 1, so the cache holds eight typefaces.
    typefaceCache = new LruCache<>(8);
  }
}
