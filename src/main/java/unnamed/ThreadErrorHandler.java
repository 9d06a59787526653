/*
 * Callback that receives an error kind, a message and the thread concerned.
 */
package unnamed;

public interface ThreadErrorHandler {
    void handle(ThreadErrorKind kind, String message, Thread thread);
}
