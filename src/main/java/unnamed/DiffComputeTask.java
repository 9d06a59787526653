/*
 * Computes the item diff between the old snapshot and the new one, then posts a DiffApplyTask
 * carrying the result to the main thread. Leading and trailing nulls are left out here and are
 * handled when the diff is applied.
 */
package unnamed;

public class DiffComputeTask<T> implements Runnable {
    public final TimerStyleState oldList;
    public final TimerStyleState newSnapshot;
    public final TimerStyleState newList;
    public final int runGeneration;
    public final Runnable commitCallback;
    public final AsyncPagedListDiffer<T> differ;

    public DiffComputeTask(AsyncPagedListDiffer<T> differ, TimerStyleState oldList, TimerStyleState newSnapshot, int runGeneration, TimerStyleState newList, Runnable commitCallback) {
        this.differ = differ;
        this.oldList = oldList;
        this.newSnapshot = newSnapshot;
        this.runGeneration = runGeneration;
        this.newList = newList;
        this.commitCallback = commitCallback;
    }

    @Override
    public void run() {
        final PagedStorage oldSnapshot = oldList.storage;
        final PagedStorage newSnapshot = this.newSnapshot.storage;
        final androidx.recyclerview.widget.DiffUtil.ItemCallback diffCallback = differ.config.b;
        int result = oldSnapshot.getLeadingNullCount();
        int overscanAfter = newSnapshot.getLeadingNullCount();
        // Counts only loaded items: a size of 35 with 10 leading and 20 trailing nulls gives 5.
        int oldItemCount = oldSnapshot.size() - result - oldSnapshot.getTrailingNullCount();
        int newItemCount = newSnapshot.size() - overscanAfter - newSnapshot.getTrailingNullCount();
        // Move detection is on, so convertOldPositionToNew can also track items that moved.
        final androidx.recyclerview.widget.DiffUtil.DiffResult result2 = androidx.recyclerview.widget.DiffUtil.calculateDiff(new PagedStorageDiffCallback(oldSnapshot, result, newSnapshot, diffCallback, oldItemCount, newItemCount), true);

        final DiffApplyTask<T> diffApplyTask = new DiffApplyTask<>(this, result2);

        // The result is applied on the main thread, where the adapter is updated.
        ArchTaskExecutor.getInstance().delegate.postToMainThread(diffApplyTask);
    }
}
