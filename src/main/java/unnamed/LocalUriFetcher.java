package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a content Uri on the calling thread and hands the result to the callback. Subclasses
 * decide the data type and how to close it.
 */
public abstract class LocalUriFetcher<T> implements f10<T> {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public T data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri) {
        this.contentResolver = contentResolver;
        this.uri = uri;
    }

    /**
     * Priority is ignored. Only FileNotFoundException reaches callback.c; any other exception
     * propagates out of this method. The result is kept in data so that b() can close it.
     */
    @Override
    public final void e(
            com.bumptech.glide.e priority,
            final f10.a<? super T> callback
    ) {
        try {
            data = openData(uri, contentResolver);
            callback.f(data);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable("LocalUriFetcher", Log.DEBUG)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            callback.c(e);
        }
    }

    /**
     * Closes the last opened data, if any. A failure to close is swallowed because there is
     * nothing left to release.
     */
    @Override
    public void b() {
        T data = this.data;
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    /**
     * There is nothing to stop, because openData has already finished inside e().
     */
    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public com.bumptech.glide.load.a d() {
        return com.bumptech.glide.load.a.LOCAL;
    }

    /**
     * Returns an object for the given {@link Uri} using the given {@link
     * android.content.ContentResolver}.
     *
     * @param uri             The Uri locating the data to obtain.
     * @param contentResolver The ContentResolver to use to perform the query.
     */
    public abstract T openData(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    /**
     * Closes the given data.
     *
     * @param data The data to close.
     */
    public abstract void closeData(T data) throws IOException;
}
