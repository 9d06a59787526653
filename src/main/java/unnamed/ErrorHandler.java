/*
 * Callback that receives a throwable along with a message describing it.
 */
package unnamed;

public interface ErrorHandler {
    void reportError(Throwable throwable, String message);
}
