/*
 * Loads a whole File into a ByteBuffer for Glide. The factory builds a loader, buildLoadData pairs
 * an ObjectKey for the file with a fetcher, and the fetcher's loadData reads the file on the
 * calling thread. It then hands the buffer or the IOException to the callback.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileModelLoader implements ModelLoader {
   @Override
   public boolean handles(Object model) {
      // Every model is accepted after the cast, so a model that is not a File throws
      // ClassCastException instead of returning false.
      File file = (File) model;
      return true;
   }

   @Override
   public ModelLoader.LoadData buildLoadData(Object model, int width, int height, LoaderOptions options) {
      File file = (File) model;
      // The cache key wraps the File itself, so two loads share a key exactly when their File
      // objects are equal.
      return new ModelLoader.LoadData<>(new ObjectKey(file), new ByteBufferFileModelLoader.ByteBufferFileFetcher(file));
   }

   public static final class ByteBufferFileFetcher implements DataFetcher<ByteBuffer> {
      public final File file;

      public ByteBufferFileFetcher(File file) {
         this.file = file;
      }

      @Override
      public void loadData(com.bumptech.glide.Priority priority, DataFetcher.DataCallback<? super ByteBuffer> callback) {
         try {
            // Only an IOException is caught; any other exception from the read or the callback
            // propagates to the caller.
            ByteBuffer result = ByteBufferUtil.fromFile(this.file);
            callback.onDataReady(result);
         } catch (IOException e) {
            if (Log.isLoggable("ByteBufferFileLoader", 3)) {
               Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
            }

            callback.onLoadFailed(e);
         }

      }

      /**
       * Nothing is held after loadData returns, so there is nothing to release.
       */
      @Override
      public void cleanup() {
      }

      /**
       * The read is synchronous, so a read already inside fromFile runs to completion.
       */
      @Override
      public void cancel() {
      }

      @Override
      public Class<ByteBuffer> getDataClass() {
         return ByteBuffer.class;
      }

      @Override
      public unnamed.DataSource getDataSource() {
         return unnamed.DataSource.LOCAL;
      }
   }

   public static class ByteBufferFileLoaderFactory implements ModelLoaderFactory<File, ByteBuffer> {
      @Override
      public ModelLoader<File, ByteBuffer> build(MultiModelLoaderFactory multiFactory) {
         // Each build returns a new loader; the loader keeps no state, so instances are
         // interchangeable.
         return new ByteBufferFileModelLoader();
      }

      @Override
      public void teardown() {
      }
   }
}
