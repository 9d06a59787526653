/*
 * Loads media-store video URIs as InputStreams, but only for thumbnail-sized requests whose
 * frame-time option is exactly -1. The LoadData it builds is keyed on the URI and fetched by a
 * UriDataFetcher that queries videos through the ContentResolver. The Factory creates a new loader
 * on each build call from its stored context.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * A {@link ModelLoader} for video {@link Uri}s that reads them through a
 * {@link android.content.ContentResolver}.
 */
public class VideoUriLoader implements ModelLoader {
  public final Context context;

  /**
   * Factory for {@link VideoUriLoader}s.
   */
  public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
      return new VideoUriLoader(context);
    }

    @Override
    public void teardown() {
      // Do nothing.
    }
  }

  @SuppressWarnings("WeakerAccess")
  public VideoUriLoader(Context context) {
    // Only the application context is kept, so the loader does not hold on to a shorter-lived
    // context such as an Activity.
    this.context = context.getApplicationContext();
  }

  @Override
  public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
    Uri uri = (Uri) model;
    // Returning null for non-thumbnail sizes declines the request rather than failing it.
    if (!MediaUtils.isThumbnailSize(width, height)) {
      return null;
    }

    Long duration = options.get(DurationOption.FRAME_TIME);
    // A missing frame-time option and any time other than -1 both decline the request.
    if (duration == null || duration != -1) {
      return null;
    }

    ContentResolver contentResolver = context.getContentResolver();
    return new LoadData<>(
            new Buffer2(uri),
            UriDataFetcher.obtain(
                    context, uri, new UriDataFetcher.VideoQuery(contentResolver)));
  }

  @Override
  public boolean handles(Object model) {
    Uri uri = (Uri) model;
    // Both conditions must hold: the URI is a media-store URI and one of its path segments equals
    // video.
    return MediaUtils.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
  }
}
