/*
 * A Handle that also exposes a parent DialogController and a boolean-returning error hook.
 */
package unnamed;

public interface ErrorHandlingJob extends Handle {

    DialogController getParent();

    boolean handleError(Throwable exception);
}
