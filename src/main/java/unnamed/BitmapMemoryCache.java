/*
 * String-keyed in-memory bitmap cache built on an LruCache that evicts least recently used bitmaps
 * once their total size passes maxCacheSize.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapMemoryCache implements ResourceCache {
  public LruCache<String, Bitmap> cache;

  public BitmapMemoryCache(int maxCacheSize, int initialCapacity) {
    this.cache = new LruCache<String, Bitmap>(maxCacheSize) {
      @Override
      public int sizeOf(String key, Bitmap bitmap) {
        // Entries weigh their allocated bytes, so maxCacheSize is a byte budget.
        return bitmap == null ? 0 : bitmap.getAllocationByteCount();
      }
    };
  }

  @Override
  public Object get(Object obj) {
    String str = (String) obj;
    return (Bitmap) this.cache.get(str);
  }

  @Override
  public boolean put(Object obj, Object obj2) {
    Bitmap bitmap = (Bitmap) obj2;
    String str = (String) obj;
    // Null keys or bitmaps return false rather than reaching LruCache.put, which throws on null.
    if (str == null || bitmap == null) {
      return false;
    }
    this.cache.put(str, bitmap);
    return true;
  }
}
