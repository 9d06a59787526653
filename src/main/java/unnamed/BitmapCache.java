/*
 * Keeps up to 8 decoded bitmaps in one shared cache keyed by an integer position, and fills
 * missing entries by downloading and decoding an image from a URL. loadBitmap returns at once for
 * an empty URL or an already cached position, and otherwise submits a Runnable that reads the
 * whole response into memory. The Runnable decodes the image twice, first for its size only and
 * then with a sample factor that shrinks it towards a 44dp box, and puts the result in the cache.
 * getBitmap only sees an entry once that Runnable has finished. Every read and write locks the map
 * itself, because an access-ordered map reorders entries even on get.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapCache {
    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    public static volatile BitmapCache instance = null;
    public LruBitmapCache<Integer, Bitmap> cache = null;

    public BitmapCache() {
        // At most 8 entries, starting with room for 4.
        cache = new LruBitmapCache<Integer, Bitmap>(8, 4);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static BitmapCache getInstance() {
        if (instance == null) {
            synchronized (BitmapCache.class) {
                if (instance == null) {
                    instance = new BitmapCache();
                }
            }
        }
        return instance;
    }

    public Bitmap getBitmap(int position) {
        // Locked even for reads, since get on this access-ordered map moves the entry to the
        // newest end.
        synchronized (cache) {
            return cache.get(position);
        }
    }

    public void loadBitmap(int position, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Bitmap bitmap = getBitmap(position);
        if (bitmap != null) {
            return;
        }
        com.ss.android.socialbase.downloader.downloader.b.D().submit(new Runnable() {
            @Override
            public void run() {
                InputStream content = null;
                ByteArrayOutputStream bos = null;
                ByteArrayInputStream bisBmp = null;
                ByteArrayInputStream bisSize = null;
                try {
                    DataSource dataSource = com.ss.android.socialbase.downloader.downloader.b.n(true, 0, url, null);
                    // With no DataSource nothing is cached, so a later loadBitmap for this
                    // position tries again.
                    if (dataSource == null) {
                        return;
                    }
                    content = dataSource.getInputStream();
                    bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len = -1;
                    while ((len = content.read(buffer)) > -1) {
                        bos.write(buffer, 0, len);
                    }
                    bos.flush();
                    // Two separate streams over the same bytes, because the bounds pass reads the
                    // first stream to its end.
                    bisSize = new ByteArrayInputStream(bos.toByteArray());
                    bisBmp = new ByteArrayInputStream(bos.toByteArray());
                    final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                    // With this flag set, decodeStream only fills outWidth and outHeight and
                    // allocates no pixels.
                    decodeOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(bisSize, null, decodeOptions);
                    // 44dp in pixels, rounded to nearest: at density 3.0 it is (int)(132 + 0.5) =
                    // 132.
                    final int IMAGE_MAX_SIZE = (int) ((44) * com.ss.android.socialbase.downloader.downloader.b.f().getResources().getDisplayMetrics().density + 0.5f);
                    if (decodeOptions.outWidth > IMAGE_MAX_SIZE || decodeOptions.outHeight > IMAGE_MAX_SIZE) {
                        // Example at 132px: a 1000x500 image gives round(7.58) = 8 and round(3.79)
                        // = 4, and the smaller ratio 4 is used, so the short side stays at or
                        // above the box.
                        final int widthRatio = Math.round((float) decodeOptions.outWidth / (float) IMAGE_MAX_SIZE);
                        final int heightRatio = Math.round((float) decodeOptions.outHeight / (float) IMAGE_MAX_SIZE);
                        decodeOptions.inSampleSize = Math.min(widthRatio, heightRatio);

                    } else {
                        decodeOptions.inSampleSize = 1;
                    }
                    decodeOptions.inJustDecodeBounds = false;
                    // A null result from an undecodable stream is still put, and getBitmap cannot
                    // tell it apart from a missing entry.
                    final Bitmap bitmap = BitmapFactory.decodeStream(bisBmp, null, decodeOptions);
                    synchronized (cache) {
                        cache.put(position, bitmap);
                    }
                } catch (Exception e) {
                    // Failures are only printed, so nothing is cached and the position can be
                    // loaded again.
                    e.printStackTrace();
                } finally {
                    // Runs whether decoding succeeded or not, releasing all four streams.
                    IoUtils.closeAll(content, bos, bisSize, bisBmp);
                }
            }
        });
    }

    /**
     * LRU map: access order plus removeEldestEntry drop the least recently used entry once the map
     * grows past maxSize.
     */
    public static class LruBitmapCache<K, T> extends LinkedHashMap<K, T> {
        public final int maxSize;

        public LruBitmapCache(int maxSize, int initialCapacity) {
            // The third argument true selects access order, so each get or put moves that key to
            // the newest end.
            super(initialCapacity, 0.75f, true);
            this.maxSize = maxSize;
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<K, T> eldest) {
            // Checked after each insert: with maxSize 8, the ninth distinct key evicts the entry
            // touched longest ago.
            return size() > maxSize;
        }
    }
}
