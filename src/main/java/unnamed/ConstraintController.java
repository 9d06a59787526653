/*
 * Keeps the list of work spec ids that one constraint applies to, follows a shared
 * ConstraintTracker's value, and reports the affected ids to a WorkConstraintsTracker.
 * updateWorkSpecs filters specs through matches, registers with the tracker or removes itself from
 * it, and then dispatches the current value. Every change from the tracker comes in through
 * onChanged, which stores the value and dispatches it again. Subclasses supply matches and
 * isConstraintMet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ConstraintController<T> implements ConstraintListener<T> {
    /**
     * The last value received from the tracker; it stays null until the first onChanged call.
     */
    public T currentValue;
    /**
     * Must be a WorkConstraintsTracker or null, because dispatchState casts it to that type.
     */
    public Callback callback;
    public final List<String> workSpecIds;
    public ConstraintTracker<T> tracker;

    public void updateWorkSpecs(Iterable<WorkSpec> workSpecs) {
        // The list is rebuilt from scratch, so specs missing from the new input stop being
        // tracked.
        this.workSpecIds.clear();
        Iterator iterator = workSpecs.iterator();

        WorkSpec workSpec;
        while (iterator.hasNext()) {
            workSpec = (WorkSpec) iterator.next();
            if (this.matches(workSpec)) {
                this.workSpecIds.add(workSpec.id);
            }
        }

        // With no matching specs the controller stops listening, and the dispatch below does
        // nothing because the id list is empty.
        if (this.workSpecIds.isEmpty()) {
            this.tracker.removeListener(this);
        } else {
            ConstraintTracker<T> tracker = this.tracker;
            // Register with the tracker; the first listener reads the initial state and starts tracking.
            synchronized (tracker.lock) {
                // The value is read and onActive is called only when this add makes the listener
                // count one, so later controllers reuse the cached value.
                if (tracker.listeners.add(this)) {
                    if (tracker.listeners.size() == 1) {
                        tracker.value = tracker.readValue();
                        Logger.get().debug(ConstraintTracker.TAG, String.format("%s: initial state = %s", tracker.getClass().getSimpleName(), tracker.value));
                        tracker.onActive();
                    }
                    // Only a new registration gets the current value here; a controller already
                    // registered relies on the dispatch at the end of the method.
                    this.onChanged(tracker.value);
                }
            }
        }

        this.dispatchState(this.callback, this.currentValue);
    }

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.workSpecIds = new ArrayList<>();
        this.tracker = tracker;
    }

    @Override
    public void onChanged(T newValue) {
        this.currentValue = newValue;
        this.dispatchState(this.callback, newValue);
    }

    public abstract boolean matches(WorkSpec workSpec);

    public abstract boolean isConstraintMet(T value);

    public final void dispatchState(Callback callback, T newValue) {
        // Nothing is reported when no ids match or no callback is set.
        if (!this.workSpecIds.isEmpty() && callback != null) {
            // A non-null value that fails isConstraintMet leads to collecting the ids that
            // areAllConstraintsMet accepts and passing them to onAllConstraintsMet; a null value,
            // or one that passes, sends every id to onAllConstraintsNotMet.
            if (newValue != null && !this.isConstraintMet(newValue)) {
                List<String> ids = this.workSpecIds;
                WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) callback;
                // Both branches hold the tracker's lock, so the id checks and the callback run as
                // one step against other users of that lock.
                synchronized (constraintsTracker.lock) {
                    ArrayList<String> metIds = new ArrayList<>();
                    for (String id : ids) {
                        if (constraintsTracker.areAllConstraintsMet(id)) {
                            Logger.get().debug(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                            metIds.add(id);
                        }
                    }
                    WorkConstraintsCallback constraintsCallback = constraintsTracker.callback;
                    if (constraintsCallback != null) {
                        constraintsCallback.onAllConstraintsMet(metIds);
                    }
                }
            } else {
                List<String> ids = this.workSpecIds;
                WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) callback;
                synchronized (constraintsTracker.lock) {
                    WorkConstraintsCallback constraintsCallback = constraintsTracker.callback;
                    if (constraintsCallback != null) {
                        constraintsCallback.onAllConstraintsNotMet(ids);
                    }
                }
            }

        }
    }


    public interface Callback {
    }
}
