/*
 * Buffers writes in memory and forwards them to a wrapped Sink2. Every write method appends to
 * buffer and then calls emitCompleteSegments, which hands the sink everything except a partially
 * filled tail segment the buffer still owns. flush pushes all buffered bytes and flushes the sink;
 * close does the same and then closes it. After close, every write, emit and flush throws
 * IllegalStateException, while close itself returns at once.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class RealBufferedSink implements ByteSink {
    /**
     * buffer2 hands out this same buffer, so bytes written to it directly stay pending until the
     * next emit, flush or close.
     */
    public final Buffer buffer = new Buffer();
    public final Sink2 sink;
    /**
     * Set only by close, and set even when close ends in an exception.
     */
    public boolean closed;

    public RealBufferedSink(Sink2 sink) {
        Objects.requireNonNull(sink, "sink == null");
        this.sink = sink;
    }

    @Override
    public void write(Buffer source, long byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.write(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public boolean isOpen() {
        return !closed;
    }

    @Override
    public Buffer buffer2() {
        return buffer;
    }

    @Override
    public ByteSink write2(byte[] source) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.write2(source);
        return emitCompleteSegments();
    }

    public ByteSink writeBytes(byte[] source, int offset, int byteCount) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeBytes(source, offset, byteCount);
        return emitCompleteSegments();
    }

    @Override
    public int write(ByteBuffer source) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // Returns the count the buffer reports for this write, not how many bytes reached the
        // sink.
        int result = buffer.write(source);
        emitCompleteSegments();
        return result;
    }

    @Override
    public ByteSink writeUtf8(String string) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeUtf8(string);
        return emitCompleteSegments();
    }

    @Override
    public ByteSink writeByte(int b) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeByte(b);
        return emitCompleteSegments();
    }

    @Override
    public ByteSink writeShort(int s) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeShort(s);
        return emitCompleteSegments();
    }

    @Override
    public ByteSink writeInt(int i) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeInt(i);
        return emitCompleteSegments();
    }

    @Override
    public ByteSink writeLong(long v) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        buffer.writeLong(v);
        return emitCompleteSegments();
    }

    @Override
    public Timeout timeout() {
        return sink.timeout();
    }

    @Override
    public ByteSink emitCompleteSegments() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        Buffer buffer = this.buffer;
        // Example: 10000 buffered bytes whose owned tail segment has pos 0 and limit 1808 emit
        // 10000 - 1808 = 8192 bytes. If the tail's limit were 8192, or the tail were not owned,
        // all 10000 bytes would go.
        long emitByteCount = buffer.size;
        if (emitByteCount == 0L) {
            emitByteCount = 0L;
        } else {
            // A partially filled tail segment that is still writable stays buffered.
            Segment tail = buffer.head.prev;
            int limit = tail.limit;
            if (limit < 8192 && tail.owner) {
                emitByteCount -= (long) (limit - tail.pos);
            }
        }
        // Nothing is written while only a partial tail remains, so small writes accumulate until
        // they fill a segment or are flushed.
        if (emitByteCount > 0L) {
            sink.write(buffer, emitByteCount);
        }
        return this;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }

        // Emit buffered data to the underlying sink. If this fails, we still need
        // to close the sink; otherwise we risk leaking resources.
        Throwable thrown = null;
        try {
            Buffer buffer = this.buffer;
            long byteCount = buffer.size;
            if (byteCount > 0) {
                sink.write(buffer, byteCount);
            }
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }
        // closed is set after both attempts, so a second close returns immediately even if this
        // one threw.
        closed = true;

        if (thrown != null) {
            Charset charset = Util.UTF_8;
            // Only the first failure is rethrown, with a write error taking precedence over a
            // close error; it escapes unchecked through sneakyRethrow.
            throw sneakyRethrow(thrown);
        }
    }

    @Override
    public void flush() {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        Buffer buffer = this.buffer;
        long byteCount = buffer.size;
        if (byteCount > 0L) {
            sink.write(buffer, byteCount);
        }
        // The sink's own flush runs even when nothing was buffered.
        sink.flush();
    }

    @Override
    public String toString() {
        return StringBuilders.create("buffer(").append(sink).append(")").toString();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // Under erasure the cast to T is unchecked, so the original throwable propagates
        // unchanged. The RuntimeException return type only lets callers write throw before the
        // call.
        throw (T) thrown;
    }
}
