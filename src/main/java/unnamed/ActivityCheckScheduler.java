/*
 * Records when the app last came to the foreground and, after a delay on the main handler, reports
 * to a callback whether that moment is recent enough. The constructor registers this object with
 * the foreground notifier, whose onForeground callback stamps lastActiveTime. A posted check later
 * compares that stamp with the current time. A shared instance lives in InstanceHolder.
 */
package unnamed;

public class ActivityCheckScheduler implements ForegroundNotifier.Listener {
    /**
     * Zero until the first foreground event, so a check made before any such event sees a gap as
     * large as the current epoch time.
     */
    public long lastActiveTime = 0L;

    public ActivityCheckScheduler(SchedulerDeps deps) {
        ForegroundNotifier.Holder.INSTANCE.addListener(this);
    }

    @Override
    public void onForeground() {
        this.lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onBackground() {
    }

    public void scheduleCheckFromConfig(ResultCallback callback) {
        // A missing key falls back to 1200, and a zero or negative configured value is also
        // replaced by 1200 ms.
        int delay = AppGlobals.getConfig().optInt("check_an_result_delay", 1200);
        this.scheduleResultCheck(callback, (long)(delay > 0 ? delay : 1200));
    }

    public void scheduleResultCheck(final ResultCallback callback, final long delay) {
        // A null callback posts nothing.
        if (callback != null) {
            MainHandler.Holder.INSTANCE.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ForegroundNotifier notifier = ForegroundNotifier.Holder.INSTANCE;
                    boolean active;
                    // Counts as active only when the notifier reports foreground and is not
                    // suppressed.
                    if (notifier.isInForeground() && !notifier.suppressed) {
                        active = true;
                    } else {
                        active = false;
                    }

                    // Reports false only when active and the stamp is older than the delay. With a
                    // delay of 1200, a stamp 2000 ms old gives false; a stamp 500 ms old, or any
                    // background state, gives true.
                    if (active && System.currentTimeMillis() - ActivityCheckScheduler.this.lastActiveTime > delay) {
                        callback.onResult(false);
                    } else {
                        callback.onResult(true);
                    }

                }
            }, delay);
        }

    }

    public static class InstanceHolder {
        public static ActivityCheckScheduler instance = new ActivityCheckScheduler(null);
    }
}
