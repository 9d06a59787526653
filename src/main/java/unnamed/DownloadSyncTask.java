/*
 * Finishes a cache synchronisation by merging loaded records and segment lists into the holder's
 * shared store, then marking the holder as synced. The two maps are merged while the store's
 * monitor is held. The holder's own monitor is then taken to set the synced flag and wake every
 * thread waiting on it. After that, notifySynced is called on the holder and SYNC_SUCCESS is
 * passed on.
 */
package unnamed;

import android.util.SparseArray;

import java.util.List;

public class DownloadSyncTask implements SyncListener {
    public final SparseArray completedBlocks;
    public final DownloadCache taskHolder;
    public final SparseArray pendingBlocks;

    public DownloadSyncTask(DownloadCache holder, SparseArray completedBlocks, SparseArray pendingBlocks) {
        this.taskHolder = holder;
        this.completedBlocks = completedBlocks;
        this.pendingBlocks = pendingBlocks;
    }

    public void onSynced() {
        synchronized (this.taskHolder.store) {
            SparseArray<DownloadRecord> metaBlocks = (SparseArray<DownloadRecord>) this.taskHolder.store.infoMap;
            SparseArray<DownloadRecord> completedBlocks = this.completedBlocks;
            // Either input array may be null; the matching store map is then left as it was.
            if (completedBlocks != null) {
                for (int i = 0; i < completedBlocks.size(); i++) {
                    int keyAt = completedBlocks.keyAt(i);
                    // Key 0 is skipped in both loops, so an entry stored under id 0 is never
                    // copied into the store.
                    if (keyAt != 0) {
                        metaBlocks.put(keyAt, (DownloadRecord) completedBlocks.get(keyAt));
                    }
                }
            }
            SparseArray pendingHandlers = (SparseArray) this.taskHolder.store.segmentMap;
            if (this.pendingBlocks != null) {
                for (int i2 = 0; i2 < this.pendingBlocks.size(); i2++) {
                    int keyAt2 = this.pendingBlocks.keyAt(i2);
                    if (keyAt2 != 0) {
                        pendingHandlers.put(keyAt2, (List) this.pendingBlocks.get(keyAt2));
                    }
                }
            }
        }
        DownloadCache holder = this.taskHolder;
        // notifyAll has to run while holding the holder's monitor, otherwise it throws
        // IllegalMonitorStateException.
        synchronized (holder) {
            holder.synced = true;
            holder.notifyAll();
        }
        this.taskHolder.notifySynced();
        com.ss.android.socialbase.downloader.downloader.b.s(SyncStatus.SYNC_SUCCESS);
    }
}
