/*
 * An ExceptionRecorder that attaches the second throwable to the first using
 * Throwable.addSuppressed.
 */
package unnamed;

public class SuppressedExceptionRecorder extends ExceptionRecorder {

    @Override
    public void addSuppressed(Throwable throwable, Throwable suppressed) {
        throwable.addSuppressed(suppressed);
    }
}
