/*
 * A Runnable with two modes fixed by its constructor. Mode 0 checks whether the active network is
 * available, reports that to a NetworkStateHandler built on the same Context, and then posts a
 * RepeatingTask on the shared handler from HandlerProvider. Any other mode calls the stored
 * function and throws if it returns null. In mode 0 the tasks are posted on every path out of
 * run(), including when the check throws.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import java.util.ArrayList;

public final class ConnectivityCheckTask implements Runnable {
    /**
     * Set to 0 by the Context constructor and 1 by the Function0 constructor; run() treats every
     * value other than 0 as the function case.
     */
    public final int mode;
    /**
     * Holds the Context in mode 0 and the Function0 in mode 1; run() casts it by mode, so mode and
     * target must stay paired.
     */
    public Object target;

    public ConnectivityCheckTask(Function0 function0) {
        this.mode = 1;
        this.target = function0;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                try {
                    Object obj = this.target;
                    NetworkStateHandler networkStateHandler = new NetworkStateHandler((Context) obj);
                    Context context = (Context) obj;
                    boolean available = false;
                    try {
                        // A missing manager or any Exception during lookup leaves available false,
                        // so the handler is told the network is unavailable instead of the task
                        // failing.
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (connectivityManager != null) {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            // Both conditions are needed: no active network (null) and an active
                            // one that is not available both report false.
                            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                                available = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                    networkStateHandler.setNetworkAvailable(available);
                } catch (Throwable th) {
                    try {
                        Context sdkContext = SdkContext.context;
                        SdkConfig sdkConfig = SdkContext.config;
                    } catch (Throwable th2) {
                        // Even when reading these SdkContext fields throws, the task list is built
                        // and posted before that error is rethrown, so scheduling is not skipped.
                        Handler handler = HandlerProvider.getHandler();
                        Context targetContext = (Context) this.target;
                        ArrayList<DelayedTask> tasks = new ArrayList<>(3);
                        tasks.add(new RepeatingTask(handler, 0L, 15000L));
                        tasks.size();
                        Context sdkContext = SdkContext.context;
                        SdkConfig sdkConfig = SdkContext.config;
                        for (DelayedTask task : tasks) {
                            try {
                                long delayMillis = task.delayMillis;
                                if (delayMillis > 0L) {
                                    task.handler.postDelayed(task, delayMillis);
                                    continue;
                                }
                                task.handler.post(task);
                            } catch (Throwable th3) {
                            }
                        }
                        throw th2;
                    }
                    // Reached when building the handler or reporting the state threw; the same
                    // single RepeatingTask is still posted, so polling continues after a failed
                    // check.
                    Handler handler = HandlerProvider.getHandler();
                    Context targetContext = (Context) this.target;
                    ArrayList<DelayedTask> tasks = new ArrayList<>(3);
                    tasks.add(new RepeatingTask(handler, 0L, 15000L));
                    tasks.size();
                    for (DelayedTask task : tasks) {
                        try {
                            long delayMillis = task.delayMillis;
                            if (delayMillis > 0L) {
                                task.handler.postDelayed(task, delayMillis);
                                continue;
                            }
                            task.handler.post(task);
                        } catch (Throwable th2) {
                        }
                    }
                    return;
                }
                Handler handler = HandlerProvider.getHandler();
                Context targetContext = (Context) this.target;
                ArrayList<DelayedTask> tasks = new ArrayList<>(3);
                tasks.add(new RepeatingTask(handler, 0L, 15000L));
                tasks.size();
                Context sdkContext = SdkContext.context;
                SdkConfig sdkConfig = SdkContext.config;
                // A task with positive delayMillis is posted with that delay, and zero or negative
                // posts it straight to the handler's queue. A failure posting one task is
                // swallowed so that any later tasks in the list are still posted.
                for (DelayedTask task : tasks) {
                    try {
                        long delayMillis = task.delayMillis;
                        if (delayMillis > 0L) {
                            task.handler.postDelayed(task, delayMillis);
                            continue;
                        }
                        task.handler.post(task);
                    } catch (Throwable th) {
                    }
                }
                return;

            default:
                // Calls the function, throws if its result is null, and discards the result
                // otherwise.
                Intrinsics.checkNotNullExpressionValue(((Function0) this.target).invoke(), "invoke(...)");
                return;

        }
    }

    /**
     * Selects mode 0; this Context is used both for the ConnectivityManager lookup and for the
     * NetworkStateHandler.
     */
    public ConnectivityCheckTask(Context context) {
        this.mode = 0;
        this.target = context;
    }
}
