/*
 * Loads the device's JPEG and PNG images from the media store, grouped into buckets, and publishes
 * them through LiveData. The first getResults() call starts a load and registers a content
 * observer on the images URI. reload() and every observed change go through ScheduleLoad(), which
 * debounces on a main-thread Handler and then launches LoadImagesContinuation on the IO context.
 * That coroutine calls loadImages() and posts a success or failure to images. The launch uses the
 * scope stored by setListener(), so that scope must be set before a scheduled load runs.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.dornenex.toxx.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceImageRepository implements ResultSource {

    /**
     * Dispatcher context for the load coroutine, passed to launch in ScheduleLoad().
     */
    public final CoroutineContext ioContext;

    public final Context context;

    /**
     * Main-looper handler used only for the debounce delay in ScheduleLoad(); all its pending
     * callbacks are cleared before each new post.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Created on the first getResults() call made before any value exists; while it is null,
     * stopObserving() does nothing.
     */
    public ContentObserver contentObserver;

    /**
     * Scope supplied by setListener(); loads are launched in it, and LoadImagesContinuation also
     * locks on it, so loads sharing a scope do not overlap.
     */
    public CoroutineScope scope;

    /**
     * Holds the latest load outcome; a null value means no result has been posted yet, which
     * getResults() and reload() check before deciding whether to start a load.
     */
    public final MutableLiveData<DataResult<Pair<List<DeviceImage>, List<BucketItem>>>> images;

    /* compiled from: DeviceImageRepositoryImpl.kt */
    public static final class ImageBucket {

        public final long bucketId;

        public final String name;

        /**
         * Mutable so loadImages() can raise it for each further image found in the same bucket.
         */
        public int count;

        /**
         * First image met for the bucket; because rows arrive newest first, this is the bucket's
         * most recently modified image.
         */
        public final DeviceImage cover;

        public ImageBucket(long j, String str, int i, DeviceImage deviceImage) {
            this.bucketId = j;
            this.name = str;
            this.count = i;
            this.cover = deviceImage;
        }
    }

    public DeviceImageRepository(CoroutineContext context2, Context context) {
        Intrinsics.checkNotNullParameter(context2, "ioCoroutineContext");
        Intrinsics.checkNotNullParameter(context, "context");
        this.ioContext = context2;
        this.context = context;
        this.images = new MutableLiveData<>();
    }

    /**
     * Queries the media store for JPEG and PNG rows ordered by date_modified descending, making
     * one DeviceImage per row and one ImageBucket per distinct bucket_id with a name. It returns
     * the flat image list paired with the BucketItem list, whose first entry is an all-images
     * bucket with id -1.
     */
    public static final Pair loadImages(DeviceImageRepository deviceImageRepository) {
        Context context = deviceImageRepository.context;
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        Cursor query = context.getContentResolver().query(CommonUtils.getImagesContentUri(), new String[]{"_id", "bucket_id", "bucket_display_name"}, "mime_type = ? or\nmime_type = ? or\nmime_type = ? ", new String[]{"image/jpeg", "image/jpg", "image/png"}, "date_modified DESC");
        // A null cursor skips the scan and yields an empty image list that has only the all-images
        // bucket.
        if (query != null) {
            try {
                query.moveToPosition(-1);
                while (query.moveToNext()) {
                    try {
                        long j = query.getLong(query.getColumnIndexOrThrow("_id"));
                        long j2 = query.getLong(query.getColumnIndexOrThrow("bucket_id"));
                        DeviceImage deviceImage = new DeviceImage(j, j2);
                        ImageBucket imageBucket = null;
                        // Linear search over the buckets found so far, so the cost grows with rows
                        // times buckets.
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ImageBucket candidate = (ImageBucket) it.next();
                            if (candidate.bucketId == j2) {
                                imageBucket = candidate;
                                break;
                            }
                        }
                        if (imageBucket == null) {
                            int columnIndexOrThrow = query.getColumnIndexOrThrow("bucket_display_name");
                            String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                            // A bucket with no display name is never added, yet its images still
                            // go into the flat list, and each later row of that bucket repeats the
                            // search and the name check.
                            if (string != null) {
                                arrayList.add(new ImageBucket(j2, string, 1, deviceImage));
                            }
                        } else {
                            imageBucket.count++;
                        }
                        arrayList2.add(deviceImage);
                    } catch (Exception e) {
                        // Logging and carrying on lets one bad row be skipped without ending the
                        // scan.
                        timber.log.Timber.e(e);
                        e.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                // Closes the cursor with the failure attached before rethrowing; the normal path
                // closes it after the loop.
                AppUtilsKt.closeFinally(query, th);
                throw th;
            }
            AppUtilsKt.closeFinally(query, (Throwable) null);
        }
        String string2 = context.getString(R.string.all_images);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.all_images)");
        // Example: 5 images give an all-images bucket with count 5 whose cover is the last, oldest
        // image; with no images the cover is null.
        arrayList.add(0, new ImageBucket(-1, string2, arrayList2.size(), (DeviceImage) CollectionsKt.lastOrNull(arrayList2)));
        // Converts the buckets to BucketItem one for one in the same order, so the all-images
        // entry stays first.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            ImageBucket imageBucket2 = (ImageBucket) it2.next();
            arrayList3.add(new BucketItem(imageBucket2.bucketId, imageBucket2.name, imageBucket2.count, imageBucket2.cover));
        }
        return new Pair(arrayList2, arrayList3);
    }

    @Override
    public final void stopObserving() {
        // Unregisters but leaves the field set, so a later getResults() will not register the
        // observer again.
        if (this.contentObserver != null) {
            ContentResolver contentResolver = this.context.getContentResolver();
            ContentObserver contentObserver = this.contentObserver;
            if (contentObserver == null) {
                contentObserver = null;
            }
            contentResolver.unregisterContentObserver(contentObserver);
        }
    }

    @Override
    public final void reload() {
        // Reloads only once a result exists; before that, getResults() starts the first load.
        if (this.images.getValue() != null) {
            ScheduleLoad();
        }
    }

    @Override
    public final LiveData<DataResult<Pair<List<DeviceImage>, List<BucketItem>>>> getResults() {
        // Only calls made before any result exists start a load and set up observation; later
        // calls just wrap images again.
        if (this.images.getValue() == null) {
            ScheduleLoad();
            if (this.contentObserver == null) {
                Handler handler = new Handler(Looper.getMainLooper());
                this.contentObserver = new ContentObserver(handler) {
                    @Override
                    public void onChange(boolean z) {
                        // Any change under the images URI, including descendant URIs, schedules a
                        // debounced reload.
                        DeviceImageRepository.this.ScheduleLoad();
                    }
                };
                ContentResolver contentResolver = this.context.getContentResolver();
                Uri imagesContentUri = CommonUtils.getImagesContentUri();
                ContentObserver contentObserver = this.contentObserver;
                if (contentObserver == null) {
                    contentObserver = null;
                }
                contentResolver.registerContentObserver(imagesContentUri, true, contentObserver);
            }
        }
        // Each call returns a new distinct-until-changed wrapper, so its observers skip values
        // equal to the previous one.
        return Transformations.distinctUntilChanged(this.images);
    }

    @Override
    public final void setListener(CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
    }

    // Bursts of changes are collapsed into one load after a short delay.
    public final void ScheduleLoad() {
        // Because pending posts are cancelled first, only the last request within 256 ms launches
        // a load; for example, three changes 100 ms apart lead to one load 256 ms after the third.
        this.handler.removeCallbacksAndMessages((Object) null);
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                DeviceImageRepository deviceImageRepository = DeviceImageRepository.this;
                BuildersKt.launch(deviceImageRepository.scope, deviceImageRepository.ioContext, CoroutineStart.DEFAULT, new LoadImagesContinuation(deviceImageRepository, (Continuation<? super LoadImagesContinuation>) null));
            }
        }, 256);
    }
}
