/*
 * Runs on the main thread with a diff produced by DiffComputeTask and, if no newer submitList has
 * come in, moves the differ from its frozen snapshot to the new list. It reports changes to the
 * leading and trailing null padding itself and then dispatches the item diff. It then reattaches
 * paging callbacks and has the new list load around where the user last was, before telling
 * listeners and running the commit callback.
 */
package unnamed;

public class DiffApplyTask<T> implements Runnable {
    public final DiffComputeTask<T> computeTask;
    public final androidx.recyclerview.widget.DiffUtil.DiffResult diffResult;

    public DiffApplyTask(DiffComputeTask<T> computeTask, androidx.recyclerview.widget.DiffUtil.DiffResult diffResult) {
        this.computeTask = computeTask;
        this.diffResult = diffResult;
    }

    @Override
    public void run() {
        AsyncPagedListDiffer<T> differ = this.computeTask.differ;
        // A mismatch means a later submitList superseded this diff, so the result is dropped and
        // its commitCallback never runs.
        if (differ.generation == this.computeTask.runGeneration) {
            final TimerStyleState newList = this.computeTask.newList;
            TimerStyleState newSnapshot = this.computeTask.newSnapshot;
            androidx.recyclerview.widget.DiffUtil.DiffResult diffResult = this.diffResult;
            // Index last loaded in the old list; used below to keep the user's place.
            int lastAccessedIndex = this.computeTask.oldList.lastLoad;

            Runnable runnable = this.computeTask.commitCallback;

            TimerStyleState previousList = differ.pendingList;
            if (previousList == null || differ.currentList != null) {
                throw new IllegalStateException("must be in snapshot state to apply diff");
            }

            // The lists are swapped before dispatching, so adapter calls made from the callbacks
            // already see the new list.
            differ.currentList = newList;
            differ.pendingList = null;

            ListUpdateCallback updateCallback = differ.updateCallback;
            PagedStorage oldSnapshot = previousList.storage;
            PagedStorage newSnapshot2 = newList.storage;
            int oldTrailing = oldSnapshot.getTrailingNullCount();
            int newTrailing = newSnapshot2.getTrailingNullCount();
            int oldLeading = oldSnapshot.getLeadingNullCount();
            int newLeading = newSnapshot2.getLeadingNullCount();

            // apply updates to callback, adjusting for changed leading and trailing nulls
            boolean b = (oldTrailing == 0 && newTrailing == 0 && oldLeading == 0 && newLeading == 0);
            // With no null padding on either side, diff positions equal adapter positions and can
            // be dispatched directly.
            if (b) {
                diffResult.dispatchUpdatesTo(updateCallback);
            } else {
                // Trailing padding is adjusted first because its positions come from the old size,
                // which a leading change would shift. With size 35 and trailing nulls shrinking
                // from 20 to 5, 15 rows are removed starting at position 20.
                if (oldTrailing > newTrailing) {
                    int count = oldTrailing - newTrailing;
                    updateCallback.onRemoved(oldSnapshot.size() - count, count);
                } else if (oldTrailing < newTrailing) {
                    updateCallback.onInserted(oldSnapshot.size(), newTrailing - oldTrailing);
                }

                if (oldLeading > newLeading) {
                    int count2 = oldLeading - newLeading;
                    updateCallback.onRemoved(0, count2);
                } else if (oldLeading < newLeading) {
                    updateCallback.onInserted(0, newLeading - oldLeading);
                }

                // The diff covers only loaded items, so whenever there is leading padding it goes
                // through OffsettingListUpdateCallback built with newLeading.
                if (newLeading != 0) {
                    OffsettingListUpdateCallback postingBatcher = new OffsettingListUpdateCallback(newLeading, updateCallback);
                    diffResult.dispatchUpdatesTo(postingBatcher);
                } else {
                    diffResult.dispatchUpdatesTo(updateCallback);
                }
            }

            // Paging changes of the new list now reach the adapter directly; the snapshot the diff
            // used is passed along with the callback.
            newList.addWeakCallback(newSnapshot, differ.pagedListCallback);
            if (!differ.currentList.isEmpty()) {
                // find where the last accessed item moved to, searching outward from its old position
                PagedStorage oldSnapshot2 = previousList.storage;
                PagedStorage newSnapshot3 = newSnapshot.storage;
                int prevPos = oldSnapshot2.getLeadingNullCount();
                // Position of the last accessed item among the old list's loaded items; for
                // example, lastLoad 12 with 10 leading nulls gives 2.
                int positionOffset = lastAccessedIndex - prevPos;
                int oldSize = oldSnapshot2.size();
                int oldItemCount = oldSize - prevPos - oldSnapshot2.getTrailingNullCount();
                int newPosition;
                findNewPosition:
                {
                    if (positionOffset >= 0 && positionOffset < oldItemCount) {
                        for (int i = 0; i < 30; i += 1) {
                            // The offsets tried are 0, 0, 1, -1, 2, -2 and so on up to 14 and -14,
                            // so the search reaches 14 items on each side of the old position.
                            int rawOffset = (i / 2) * (i % 2 == 1 ? -1 : 1);
                            int currentPosition = positionOffset + rawOffset;
                            if (currentPosition >= 0 && currentPosition < oldSnapshot2.storageCount) {
                                try {
                                    int result = diffResult.convertOldPositionToNew(currentPosition);
                                    // -1 marks an item the diff removed, so the next neighbour is
                                    // tried; a found position is shifted by the new storage's
                                    // positionOffset.
                                    if (result != -1) {
                                        newPosition = result + newSnapshot3.positionOffset;
                                        break findNewPosition;
                                    }
                                } catch (IndexOutOfBoundsException e) {
                                    // An out-of-range conversion ends the search and falls through
                                    // to the clamp below.
                                    break;
                                }
                            }
                        }
                    }
                    // Fallback: keep the old absolute index, clamped to the new snapshot's range.
                    newPosition = Math.max(0, Math.min(lastAccessedIndex, newSnapshot3.size() - 1));
                }
                TimerStyleState currentList = differ.currentList;
                // Clamped again to the live list, which then loads around that index.
                int result = Math.max(0, Math.min(currentList.size() - 1, newPosition));
                currentList.loadAround(result);
            }

            // Listeners receive the list the adapter showed before and the list it shows now.
            differ.notifyListeners(previousList, differ.currentList, runnable);
        }
    }


}
