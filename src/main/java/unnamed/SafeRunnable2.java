/*
 * Runnable wrapper that runs one ScheduledTask under ExceptionReporter's control, checking the
 * tracking state of the wrapper and of the task class before executing.
 */
package unnamed;

public final class SafeRunnable2 implements Runnable {
    public final ScheduledTask target;

    public SafeRunnable2(ScheduledTask target) {
        this.target = target;
    }

    @Override public final void run() {
        // Failures are handed to ExceptionReporter instead of propagating
        if (ExceptionReporter.isTracked(this)) {
            return;
        }
        try {
            ScheduledTask target = this.target;
            if (!ExceptionReporter.isTracked(ScheduledTask.class)) {
                try {
                    target.execute();
                } catch (Throwable throwable) {
                    // Task failures are attributed to the ScheduledTask class, whereas anything
                    // thrown by the surrounding checks is reported against this wrapper below.
                    ExceptionReporter.reportException(throwable, ScheduledTask.class);
                }
            }
        } catch (Throwable e) {
            ExceptionReporter.reportException(e, this);
        }
    }
}
