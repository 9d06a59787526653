/*
 * One-shot queue task that tells a registry's listener an entry for an integer key was evicted,
 * then removes that key from the registry's pending entries.
 */
package unnamed;

public final class CacheEvictionTask extends QueueTask {
    public final EntryRegistry cache;
    public final EntryStatus entry;
    public final int key;

    public CacheEvictionTask(String str, boolean z, String str2, boolean z2, EntryRegistry entryRegistry, int i, EntryStatus entryStatus) {
        super(str2, z2);
        this.cache = entryRegistry;
        this.key = i;
        this.entry = entryStatus;
    }

    @Override // unnamed.QueueTask
    public long runOnce() {
        // The listener runs without the registry lock; only the removal below is synchronized on
        // the registry.
        this.cache.listener.onEvicted(this.key, this.entry);
        synchronized (this.cache) {
            this.cache.pendingEntries.remove(this.key);
        }
        return -1L;
    }
}
