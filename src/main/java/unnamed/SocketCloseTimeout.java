/*
 * Ties an AsyncTimeout2 to a socket. When the timeout fires, timedOut closes the socket, and
 * newTimeoutException supplies the SocketTimeoutException to report. Close failures are logged at
 * WARNING on OkioSource.LOGGER instead of being thrown.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketCloseTimeout extends AsyncTimeout2 {
    public final Socket socket;

    public SocketCloseTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            // The cause is attached only when present; a null cause gives a bare "timeout"
            // exception.
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    public void timedOut() {
        try {
            socket.close();
        } catch (Exception e) {
            Logger logger = OkioSource.LOGGER;
            Level level = Level.WARNING;
            StringBuilder sb = new StringBuilder();
            sb.append("Failed to close timed out socket ").append(socket);
            logger.log(level, sb.toString(), e);
        } catch (AssertionError e) {
            // Only AssertionErrors that OkioSource.isSocketCloseError accepts are logged like
            // ordinary close failures; any other AssertionError is rethrown.
            if (OkioSource.isSocketCloseError(e)) {
                Logger logger = OkioSource.LOGGER;
                Level level = Level.WARNING;
                StringBuilder sb = new StringBuilder();
                sb.append("Failed to close timed out socket ").append(socket);
                logger.log(level, sb.toString(), e);
            } else {
                throw e;
            }
        }
    }
}
