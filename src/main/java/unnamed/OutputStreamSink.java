/*
 * Adapts a java.io.OutputStream into a MessageSink that drains bytes from a segmented Buffer.
 * write copies each chunk straight out of the buffer's head segment, checking the timeout before
 * each chunk. It advances the segment position and recycles each segment it empties. Every
 * operation rethrows any failure unchanged, including checked IOException, through sneakyThrow.
 */
package unnamed;

import java.io.OutputStream;

public final class OutputStreamSink implements MessageSink {
    public final OutputStream out;

    public final Timeout timeout;

    public OutputStreamSink(OutputStream outputStream, Timeout timeout) {
        this.out = outputStream;
        this.timeout = timeout;
    }

    @Override // unnamed.MessageSink
    public void close() {
        try {
            this.out.close();
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw is never reached; it only ends the path.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.MessageSink
    public void flush() {
        try {
            this.out.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.MessageSink
    public Timeout timeout() {
        return this.timeout;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("sink(");
        builder.append(this.out);
        builder.append(')');
        return builder.toString();
    }

    @Override // unnamed.MessageSink
    public void write(Buffer source, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            // byteCount must lie between 0 and source.size, so the loop never asks for more bytes
            // than the buffer holds.
            Util.checkOffsetAndCount(source.size, 0L, byteCount);
            long j = byteCount;
            while (j > 0) {
                this.timeout.throwIfReached();
                PoolSegment poolSegment = source.head;
                Intrinsics.checkNotNull(poolSegment);
                // Each chunk is the smaller of the bytes still wanted and the bytes left in the
                // head segment. Example: 10 wanted with pos 4 and limit 8 writes 4 bytes and
                // leaves 6.
                int min = (int) Math.min(j, poolSegment.limit - poolSegment.pos);
                this.out.write(poolSegment.data, poolSegment.pos, min);
                int i = poolSegment.pos + min;
                poolSegment.pos = i;
                long j2 = min;
                j -= j2;
                source.size -= j2;
                // A fully consumed head is unlinked and returned to the pool; a partly consumed
                // one stays at the head with its advanced pos.
                if (i == poolSegment.limit) {
                    source.head = poolSegment.pop();
                    SegmentPool.recycle(poolSegment);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
