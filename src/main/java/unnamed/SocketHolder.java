/*
 * Interface for objects that expose their Socket through a single getter.
 */
package unnamed;

import java.net.Socket;

public interface SocketHolder {
    Socket getSocket();
}
