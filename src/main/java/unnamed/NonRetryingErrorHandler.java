/*
 * Handles errors like TopLevelItem with the given dialog controller, except that no error is ever
 * retried.
 */
package unnamed;

public final class NonRetryingErrorHandler extends TopLevelItem {

    public NonRetryingErrorHandler(DialogController dialogController) {
        super(dialogController);
    }

    @Override public boolean shouldRetry(Throwable e) {
        return false;
    }
}
