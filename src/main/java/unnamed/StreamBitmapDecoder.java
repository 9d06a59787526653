/*
 * z92 decoder that turns an InputStream into a result by delegating to an n80 decoder with width,
 * height and options. The input is wrapped in an f72 buffered stream backed by the cb array pool,
 * unless it already is one. For the call, an ag0 wrapper is borrowed from a shared static queue.
 * BitmapCallback lets the n80 side widen the buffer mark and raise any IOException stored on the
 * ag0 wrapper.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Queue;

public class StreamBitmapDecoder implements z92 {
    public final n80 bitmapPool;
    public final cb byteArrayPool;

    public StreamBitmapDecoder(n80 bitmapPool, cb byteArrayPool) {
        this.bitmapPool = bitmapPool;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public boolean a(Object obj, lx1 options) {
        // Accepts every input; the only failure is a null bitmapPool.
        Objects.requireNonNull(bitmapPool);
        return true;
    }

    @Override
    public u92 b(Object obj, int width, int height, lx1 options) throws IOException {
        f72 bufferedStream;
        boolean ownsBufferedStream;

        // ownsBufferedStream records whether this call created the wrapper, so only a wrapper made
        // here is released in finally; a caller's own f72 is left to the caller.
        if (((InputStream) obj) instanceof f72) {
            bufferedStream = (f72) obj;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new f72((InputStream) obj, this.byteArrayPool);
            ownsBufferedStream = true;
        }
        Queue<ag0> pool = ag0.c;
        ag0 acquire;
        // The queue is static and shared by all calls, so polling holds its lock; an empty queue
        // yields null and a fresh ag0 is created.
        synchronized (pool) {
            acquire = (ag0) ((ArrayDeque) pool).poll();
        }
        if (acquire == null) {
            acquire = new ag0();
        }
        acquire.a = bufferedStream;
        ef1 markStream = new ef1(acquire);
        BitmapCallback callback = new BitmapCallback(bufferedStream, acquire);
        try {
            return bitmapPool.b(markStream, width, height, options, callback);
        } finally {
            acquire.b();
            if (ownsBufferedStream) {
                bufferedStream.b();
            }
        }
    }

    public static class BitmapCallback implements n80.b {
        public final f72 stream;
        public final ag0 exceptionStream;

        public BitmapCallback(f72 stream, ag0 exceptionStream) {
            this.stream = stream;
            this.exceptionStream = exceptionStream;
        }

        @Override
        public void a() {
            f72 bufferedStream = stream;
            synchronized (bufferedStream) {
                // Let the mark span the whole buffer
                bufferedStream.c = bufferedStream.a.length;
            }
        }

        @Override
        public void b(nf bitmapPool, Bitmap bitmap) {
            // A non-null IOException stored on the ag0 wrapper means reading failed; any decoded
            // bitmap goes back to the pool before the exception is rethrown.
            IOException exception = exceptionStream.b;
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.d(bitmap);
                }
                throw rethrowUnchecked(exception);
            }
        }

        // Throws a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
