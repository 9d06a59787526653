/*
 * A singleton runnable that runs Tasks.dispatcher unless ExceptionReporter already tracks it, and
 * reports any thrown Throwable instead of rethrowing it.
 */
package unnamed;

public final class SafeRunnable implements Runnable {

    public static final SafeRunnable instance = new SafeRunnable();

    @Override
    public final void run() {
        if (ExceptionReporter.isTracked(this)) {
            return;
        }
        try {
            Tasks.dispatcher.run();
        } catch (Throwable throwable) {
            ExceptionReporter.reportException(throwable, this);
        }
    }
}
