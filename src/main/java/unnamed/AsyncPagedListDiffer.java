/*
 * Keeps an adapter in step with successive TimerStyleState lists, turning each submitList call
 * into insert, remove or change events on updateCallback. The first list and a null list are
 * applied at once. Any later list freezes the current one as pendingList, DiffComputeTask computes
 * the diff on config.a's executor, and DiffApplyTask installs the new list on the main thread. The
 * generation counter is shared with those tasks, so only the latest submission's diff is applied.
 * While a diff is pending, currentList is null and pendingList holds the snapshot the adapter
 * still shows.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsyncPagedListDiffer<T> {
    public final ListUpdateCallback updateCallback;
    public final androidx.recyclerview.widget.AsyncDifferConfig<T> config;

    /**
     * Live list the adapter shows; null while a diff is pending or before any list is submitted.
     */
    public TimerStyleState<T> currentList;
    /**
     * Frozen list shown while a diff runs; in the shown code it is never set together with
     * currentList.
     */
    public TimerStyleState<T> pendingList;

    /**
     * Fixed by the first non-null list; every later non-null list must match it or submitList
     * throws.
     */
    public boolean isContiguous;

    /**
     * Bumped by every submitList; a finished diff whose runGeneration no longer matches is
     * dropped.
     */
    public int generation = 0;

    public final List<PagedListListener<T>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Forwards paging changes of the live currentList to the adapter; it is detached when that
     * list is frozen and reattached to each new currentList.
     */
    public TimerStyleState.Callback pagedListCallback = new TimerStyleState.Callback() {
        @Override
        public void onChanged(int position, int count) {
            updateCallback.onChanged(position, count, (Object) null);
        }

        @Override
        public void onInserted(int position, int count) {
            updateCallback.onInserted(position, count);
        }
    };

    public interface PagedListListener<T> {
        void onCurrentListChanged(TimerStyleState<T> previousList, TimerStyleState<T> currentList);
    }

    public TimerStyleState<T> getCurrentList() {
        // Returns the snapshot while a diff is pending, because that is what the adapter currently
        // shows.
        return this.pendingList != null ? this.pendingList : this.currentList;
    }

    public int getItemCount() {
        if (this.currentList != null) return this.currentList.size();
        return this.pendingList == null ? 0 : this.pendingList.size();
    }

    /**
     * With a live list it calls loadAround first so paging can fetch near position; reading from
     * the snapshot triggers no load. A non-null item is stored as lastItem, while a null
     * placeholder is returned unchanged.
     */
    public T getItem(int position) {
        T item;
        if (this.currentList == null) {
            if (this.pendingList == null) {
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }

            item = this.pendingList.storage.get(position);
            if (item != null) {
                this.pendingList.lastItem = item;
                return item;
            }

            return item;
        }

        this.currentList.loadAround(position);
        item = this.currentList.storage.get(position);
        if (item != null) {
            this.currentList.lastItem = item;
            return item;
        }
        return item;
    }

    public AsyncPagedListDiffer(RecyclerView.Adapter adapter, androidx.recyclerview.widget.DiffUtil.ItemCallback<T> diffCallback) {
        this.updateCallback = new androidx.recyclerview.widget.AdapterListUpdateCallback(adapter);
        this.config = (new androidx.recyclerview.widget.AsyncDifferConfig.Builder<T>(diffCallback)).build();
    }

    public AsyncPagedListDiffer(ListUpdateCallback updateCallback, androidx.recyclerview.widget.AsyncDifferConfig<T> config) {
        this.updateCallback = updateCallback;
        this.config = config;
    }


    /**
     * commitCallback runs after the listeners once the list is in place, either straight away or
     * after the async diff is applied.
     */
    public void submitList(final TimerStyleState<T> pagedList, final Runnable commitCallback) {
        if (pagedList != null) {
            if (this.currentList == null && this.pendingList == null) {
                this.isContiguous = pagedList.isContiguous();
            } else if (pagedList.isContiguous() != this.isContiguous) {
                throw new IllegalArgumentException("AsyncPagedListDiffer cannot handle both contiguous and non-contiguous lists.");
            }
        }

        // Incremented before any early return, so even a no-op or null submission invalidates a
        // diff still in flight.
        final int runGeneration = ++this.generation;

        TimerStyleState<T> previousList = pendingList;
        // Resubmitting the instance already held in currentList, including null when no live list
        // is set, only runs commitCallback.
        if (pagedList == this.currentList) {
            // nothing to do
            if (commitCallback != null) {
                commitCallback.run();
            }
            return;
        }
        // The list the adapter showed before this call; listeners receive it as previousList.
        final TimerStyleState<T> previousSnapshot = previousList != null ? previousList : currentList;

        if (pagedList == null) {
            // Read before the lists are cleared, since getItemCount would then return 0.
            int removedCount = this.getItemCount();
            if (this.currentList != null) {
                this.currentList.removeWeakCallback(pagedListCallback);
                this.currentList = null;
            } else if (this.pendingList != null) {
                this.pendingList = null;
            }

            // notify last, after list is updated
            this.updateCallback.onRemoved(0, removedCount);
            notifyListeners(previousSnapshot, null, commitCallback);
            return;
        }

        if (this.currentList == null && this.pendingList == null) {
            // fast simple first insert
            this.currentList = pagedList;
            pagedList.addWeakCallback(null, pagedListCallback);

            // notify last, after list is updated
            this.updateCallback.onInserted(0, pagedList.size());
            notifyListeners(null, pagedList, commitCallback);
            return;
        }

        // Runs only on the first submission after a settled state. If a diff is already pending,
        // the existing snapshot stays the old side, so the new list is diffed against what the
        // adapter actually shows.
        if (this.currentList != null) {
            // first update scheduled on this list, so capture its current state as a snapshot
            this.currentList.removeWeakCallback(pagedListCallback);
            TimerStyleState<T> capturedList = this.currentList;
            if (capturedList.isImmutable()) {
                this.pendingList = capturedList;
            } else {
                this.pendingList = new SnapshotPagedList<>(capturedList);
            }
            this.currentList = null;
        }

        final TimerStyleState<T> oldSnapshot = this.pendingList;
        if (oldSnapshot == null || this.currentList != null) {
            throw new IllegalStateException("must be in snapshot state to diff");
        }

        // A mutable new list is wrapped in SnapshotPagedList so the background diff reads fixed
        // contents.
        final TimerStyleState<T> newSnapshot = pagedList.isImmutable() ? pagedList : new SnapshotPagedList<>(pagedList);

        // The result comes back through DiffApplyTask, which checks runGeneration before touching
        // any state.
        config.a.execute(new DiffComputeTask<>(this, oldSnapshot, newSnapshot, runGeneration, pagedList, commitCallback));
    }

    public final void notifyListeners(TimerStyleState<T> previousList, TimerStyleState<T> currentList, Runnable commitCallback) {
        // The copy-on-write list lets listeners add or remove themselves during this loop.
        for (PagedListListener<T> listener : listeners) {
            listener.onCurrentListChanged(previousList, currentList);
        }

        if (commitCallback != null) {
            commitCallback.run();
        }
    }
}
