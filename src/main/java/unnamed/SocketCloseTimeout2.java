/*
 * Okio AsyncTimeout for a socket. When the timeout fires, it closes the socket so that a thread
 * blocked in a read or write on it fails. It also turns timeouts into SocketTimeoutException
 * carrying the original cause.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloseTimeout2 extends AsyncTimeout {
    public final Socket socket;

    public SocketCloseTimeout2(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        // A null cause leaves the timeout exception without a cause.
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override
    public void timedOut() {
        try {
            // Closing the socket makes a thread blocked in I/O on it throw, which is how the
            // timeout takes effect.
            this.socket.close();
        } catch (Exception e) {
            Logger logger = Okio.LOGGER;
            Level level = Level.WARNING;
            // A failure to close is only logged, because timedOut has no caller that could handle
            // it.
            logger.log(level, "Failed to close timed out socket " + this.socket, (Throwable) e);
        } catch (AssertionError e2) {
            // Assertion errors that ColorUtils.isAndroidAssertionError rejects are rethrown; the
            // others are logged like close failures.
            if (!ColorUtils.isAndroidAssertionError(e2)) {
                throw e2;
            }
            Logger logger2 = Okio.LOGGER;
            Level level2 = Level.WARNING;
            logger2.log(level2, "Failed to close timed out socket " + this.socket, (Throwable) e2);
        }
    }
}
