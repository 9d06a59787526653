/*
 * Destination for Buffer data that can be flushed and closed and exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

public interface MessageSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer buffer, long j);
}
