/*
 * Holds the latest value of a tracked condition and pushes changes to registered listeners.
 * Subclasses supply readValue, onActive and onInactive. setValue stores a changed value under lock
 * and posts the notification to the main-thread executor. removeListener calls onInactive once the
 * last listener is gone. The lock guards both the listener set and value.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final TaskExecutor taskExecutor;
    public final Context appContext;
    public final Object lock = new Object();
    public final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    public T value;

    public ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        // Keeps the application context rather than the caller's, so the tracker does not hold on
        // to a shorter-lived context.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract T readValue();

    public void removeListener(ConstraintListener<T> listener) {
        synchronized (this.lock) {
            // onInactive runs only when this call actually removed the listener and left the set
            // empty; removing an unknown listener never triggers it.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                onInactive();
            }
        }
    }

    public void setValue(T newValue) {
        synchronized (this.lock) {
            T oldValue = this.value;
            // Treats null→null and equal objects as unchanged, for example true→true, while
            // null→true or true→false store the value and notify.
            if (oldValue != newValue && (oldValue == null || !oldValue.equals(newValue))) {
                this.value = newValue;
                // Notify a snapshot of the listeners on the main thread executor
                final List<ConstraintListener<T>> currentListeners = new ArrayList<>(this.listeners);
                ((WorkManagerTaskExecutor) this.taskExecutor).mMainThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (ConstraintListener<T> listener : currentListeners) {
                            // Reads the field when the task runs, not when it was posted, so if
                            // another setValue lands first, each queued task delivers the newest
                            // value.
                            listener.onConstraintChanged(value);
                        }
                    }
                });
            }
        }
    }

    public abstract void onActive();

    public abstract void onInactive();
}
