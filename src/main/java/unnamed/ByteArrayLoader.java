/*
 * Turns an in-memory byte array into data of a chosen type through a Decoder. The two factories
 * supply decoders for ByteBuffer and InputStream. buildLoadData pairs a cache key built over the
 * array with a fetcher that decodes the same array when loading is requested. Nothing is opened,
 * so cancel and cleanup have no work to do.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
   public final ByteArrayLoader.Decoder<Data> decoder;

   @Override
   public ModelLoader.LoadData<Data> buildLoadData(byte[] model, int width, int height, Options options) {
      // Key and fetcher both hold the caller's array, so changing it after this call changes what
      // is loaded.
      return new ModelLoader.LoadData<>(new ByteBufferSource(model), new ByteArrayLoader.ByteArrayFetcher<>(model, decoder));
   }

   public ByteArrayLoader(ByteArrayLoader.Decoder<Data> decoder) {
      this.decoder = decoder;
   }

   @Override
   public boolean handles(byte[] model) {
      // Accepts every byte array, including an empty one.
      return true;
   }

   public static class ByteArrayFetcher<Data> implements DataFetcher<Data> {
      public final byte[] bytes;
      public final ByteArrayLoader.Decoder<Data> decoder;

      public ByteArrayFetcher(byte[] bytes, ByteArrayLoader.Decoder<Data> decoder) {
         this.bytes = bytes;
         this.decoder = decoder;
      }

      @Override
      public Class<Data> getDataClass() {
         return this.decoder.getDataClass();
      }

      @Override
      public void cleanup() {
      }

      @Override
      public void cancel() {
      }

      @Override
      public DataSource getDataSource() {
         // Reported as LOCAL because the bytes are already in memory.
         return DataSource.LOCAL;
      }

      @Override
      public void loadData(Priority priority, DataFetcher.DataFetcherCallback<? super Data> callback) {
         byte[] data = this.bytes;
         Data result = this.decoder.decode(data);
         callback.onDataReady(result);
      }
   }

   public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
      @Override
      public void teardown() {
      }

      @Override
      public ModelLoader<byte[], ByteBuffer> build(ModelLoaderRegistry registry) {
         return new ByteArrayLoader(new ByteArrayLoader.Decoder<ByteBuffer>() {
            @Override
            public Class<ByteBuffer> getDataClass() {
               return ByteBuffer.class;
            }

            @Override
            public ByteBuffer decode(byte[] data) {
               // wrap shares the array rather than copying it, so later writes to the array show
               // in the buffer.
               return ByteBuffer.wrap(data);
            }
         });
      }
   }

   public static class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
      @Override
      public void teardown() {
      }

      @Override
      public ModelLoader<byte[], InputStream> build(ModelLoaderRegistry registry) {
         return new ByteArrayLoader(new ByteArrayLoader.Decoder<InputStream>() {
            @Override
            public Class<InputStream> getDataClass() {
               return InputStream.class;
            }

            @Override
            public InputStream decode(byte[] data) {
               // The stream reads the array directly, without copying it.
               return new ByteArrayInputStream(data);
            }
         });
      }
   }

   public interface Decoder<Data> {
      Class<Data> getDataClass();

      Data decode(byte[] data);
   }
}
