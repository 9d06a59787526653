/*
 * Adapts string models to a Uri-based loader: each string becomes a Uri, and the wrapped delegate
 * builds the load data. Strings starting with '/' or lacking a scheme become file Uris, and others
 * are parsed as given. Three nested factories build the same adapter over a delegate taken from
 * the registry, one each for input streams, parcel file descriptors and asset file descriptors.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringUriLoader<Data> implements DataLoader {
  /**
   * The loader that does the actual work once a Uri exists.
   */
  public final DataLoader<Uri, Data> delegate;

  @Override
  public DataLoader.LoadData buildLoadData(Object model, int width, int height,
                                           LoadOptions options) {
    String path = (String) model;
    Uri parsedUri;
    // An empty or null string yields no Uri, so the result is null.
    if (TextUtils.isEmpty(path)) {
      parsedUri = null;
    } else {
      if (path.charAt(0) == '/') {
        parsedUri = Uri.fromFile(new File(path));
      } else {
        parsedUri = Uri.parse(path);
        if (parsedUri.getScheme() == null) {
          parsedUri = Uri.fromFile(new File(path));
        }
      }
    }

    // Null when no Uri was made or the delegate declines it; otherwise the delegate's own load
    // data.
    return parsedUri != null && this.delegate.handles(parsedUri)
        ? this.delegate.buildLoadData(parsedUri, width, height, options) : null;
  }

  @Override
  public boolean handles(Object model) {
    String path = (String) model;
    // Accepts every model; strings that cannot be turned into a usable Uri only show up as a null
    // result from buildLoadData.
    return true;
  }

  public static class InputStreamFactory implements DataLoaderFactory<String, InputStream> {
    @Override
    public DataLoader<String, InputStream> build(DataLoaderRegistry registry) {
      return new StringUriLoader<>(registry.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
    }
  }

  public static class ParcelFileDescriptorFactory implements DataLoaderFactory<String, ParcelFileDescriptor> {
    @Override
    public DataLoader<String, ParcelFileDescriptor> build(DataLoaderRegistry registry) {
      return new StringUriLoader<>(registry.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
    }
  }

  public static final class AssetFileDescriptorFactory implements DataLoaderFactory<String, AssetFileDescriptor> {
    @Override
    public DataLoader<String, AssetFileDescriptor> build(DataLoaderRegistry registry) {
      return new StringUriLoader<>(registry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
    }
  }

  public StringUriLoader(DataLoader<Uri, Data> modelLoader) {
    this.delegate = modelLoader;
  }
}
