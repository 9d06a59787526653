/*
 * Wraps another sink so that each write, flush and close runs inside an enter/exit window of the
 * given AsyncTimeout2. A large write is split into chunks of about 64 KiB, and each chunk gets its
 * own window, so the timeout applies per chunk rather than to the whole write. When a wrapped call
 * fails and exit() reports true, the IOException is replaced by newTimeoutException. Otherwise the
 * original exception is rethrown.
 */
package unnamed;

import java.io.IOException;

public class AsyncTimeoutSink implements Sink2 {

    public final AsyncTimeout2 timeout;

    public final Sink2 sink;

    public AsyncTimeoutSink(AsyncTimeout2 asyncTimeout, Sink2 sink2) {
        this.timeout = asyncTimeout;
        this.sink = sink2;
    }

    @Override
    public void write(SegmentBuffer source, long byteCount) throws IOException {
        // Rejects a negative byteCount, or one larger than the source's size, before any bytes
        // move.
        StreamUtil.checkOffsetAndCount(source.size, 0, byteCount);
        while (true) {
            long j = 0;
            if (byteCount <= 0) {
                return;
            }
            // Write at most 64 KiB per timeout window, rounded to whole segments.
            BufferSegment segment = source.head;
            // Walks the segments from the head and adds each one's readable bytes until the total
            // reaches 65536 or covers byteCount. For example, with 8192-byte segments and
            // byteCount 100000, the first pass writes 65536 bytes (eight segments) and the second
            // pass writes the remaining 34464.
            while (true) {
                if (j >= 65536) {
                    break;
                }
                j += (long) (segment.limit - segment.pos);
                if (j >= byteCount) {
                    j = byteCount;
                    break;
                }
                segment = segment.next;
            }
            this.timeout.enter();
            try {
                try {
                    this.sink.write(source, j);
                    // byteCount shrinks only after a successful write, so the outer loop ends once
                    // the total reaches zero.
                    byteCount -= j;
                } catch (IOException e) {
                    AsyncTimeout2 asyncTimeout = this.timeout;
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(e);
                    }
                    throw e;
                }
            } catch (Throwable th) {
                // Any throwable, including the one just rethrown, passes through exit(false)
                // before it propagates, while the success path calls exit(true). Every enter is
                // therefore paired with an exit.
                this.timeout.exit(false);
                throw th;
            }
            this.timeout.exit(true);
        }
    }

    @Override
    public void close() throws IOException {
        // Close uses the same enter/exit pairing and the same exception translation as one write
        // chunk.
        this.timeout.enter();
        try {
            try {
                this.sink.close();
            } catch (IOException e) {
                AsyncTimeout2 asyncTimeout = this.timeout;
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public void flush() throws IOException {
        // Flush is guarded the same way, so a stalled flush can also surface as a timeout
        // exception.
        this.timeout.enter();
        try {
            try {
                this.sink.flush();
            } catch (IOException e) {
                AsyncTimeout2 asyncTimeout = this.timeout;
                if (asyncTimeout.exit()) {
                    throw asyncTimeout.newTimeoutException(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            this.timeout.exit(false);
            throw th;
        }
        this.timeout.exit(true);
    }

    @Override
    public IoTimeout timeout() {
        // Returns the same timeout object that guards every call on this sink.
        return this.timeout;
    }

    @Override
    public String toString() {
        StringBuilder a = StringBuilderFactory.newBuilder("AsyncTimeout.sink(");
        a.append(this.sink);
        a.append(")");
        return a.toString();
    }
}
