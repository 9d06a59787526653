/*
 * Wraps a Source so that each read and close runs between the AsyncTimeout2's enter and exit
 * calls. An IOException thrown after the timeout has fired is replaced by the timeout's own
 * exception.
 */
package unnamed;

import java.io.IOException;

public class TimeoutSource implements Source {
    public final AsyncTimeout2 timeout;
    public final Source source;

    public TimeoutSource(final AsyncTimeout2 timeout, final Source source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public void close() {
        final AsyncTimeout2 timeout = this.timeout;
        timeout.enter();
        try {
            try {
                source.close();
            } catch (final Throwable t) {
                // The replacement applies only to an IOException raised once isTimedOut is true;
                // any other throwable passes through unchanged.
                throw t instanceof IOException && timeout.isTimedOut() ? timeout.newTimeoutException((IOException) t) : t;
            }
        } catch (final Throwable t) {
            // exit is paired with enter on both paths: false after a failure, true after success.
            timeout.exit(false);
            // sneakyThrow lets checked exceptions escape close, which declares none.
            throw sneakyThrow(t);
        }
        timeout.exit(true);
    }

    @Override
    public long read(final Buffer sink, final long byteCount) {
        final AsyncTimeout2 timeout = this.timeout;
        timeout.enter();
        long read;
        try {
            try {
                read = source.read(sink, byteCount);
            } catch (final Throwable t) {
                throw t instanceof IOException && timeout.isTimedOut() ? timeout.newTimeoutException((IOException) t) : t;
            }
        } catch (final Throwable t) {
            timeout.exit(false);
            throw sneakyThrow(t);
        }
        timeout.exit(true);
        return read;
    }

    @Override
    public Timeout timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        // The label shows the wrapped source, for example AsyncTimeout.source( followed by the
        // source's own toString and a closing parenthesis.
        final StringBuilder sb = new StringBuilder("AsyncTimeout.source(");
        sb.append(source);
        sb.append(")");
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // At the throw site T is inferred as RuntimeException, so the compiler accepts the
        // rethrow. The declared return value is never produced, because this line always throws.
        throw (T) thrown;
    }
}
