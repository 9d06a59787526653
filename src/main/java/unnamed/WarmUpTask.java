/*
 * Shared Runnable that creates PreloadCache.instance through Factory.create() when it is still
 * null and reports any Throwable instead of throwing it.
 */
package unnamed;

public final class WarmUpTask implements Runnable {
    public static final WarmUpTask INSTANCE = new WarmUpTask();

    @Override
    public final void run() {
        // Does no work while ExceptionReporter reports this task as tracked.
        if (!ExceptionReporter.isTracked(this)) {
            try {
                PreloadCache cache = PreloadCache.INSTANCE;
                if (PreloadCache.instance == null) {
                    PreloadCache.instance = Factory.create();
                }
            } catch (Throwable th) {
                ExceptionReporter.reportException(th, this);
            }
        }
    }
}
