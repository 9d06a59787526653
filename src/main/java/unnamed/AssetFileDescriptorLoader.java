/*
 * Opens a content Uri read-only as an AssetFileDescriptor through the ContentResolver, filling in
 * the load, close and data-class hooks of LocalUriFetcher.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class AssetFileDescriptorLoader extends LocalUriFetcher {
  public AssetFileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
    super(contentResolver, uri);
  }

  @Override
  public Object loadResource(Uri uri, ContentResolver contentResolver)
      throws FileNotFoundException {
    AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
    // A null result from openAssetFileDescriptor becomes a FileNotFoundException, so callers get a
    // failure and never null data.
    if (descriptor == null) {
      throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
    return descriptor;
  }

  @Override
  public void close(Object data) throws IOException {
    ((AssetFileDescriptor) data).close();
  }

  @Override
  public Class<AssetFileDescriptor> getDataClass() {
    return AssetFileDescriptor.class;
  }
}
