/*
 * Keeps a small pool of okio segments, spread over buckets chosen by a hash of the thread id. take
 * pops a segment from the current thread's bucket or makes a new one, and recycle pushes a
 * detached, unshared segment back. Each bucket is a lock-free stack held in an AtomicReference.
 * The stack's head also records how many bytes the bucket holds.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import okio.Segment;

public final class SegmentPool {
    public static final SegmentPool INSTANCE = new SegmentPool();
    // Placed in a bucket while it is being taken from; marks the bucket as locked.
    public static final PoolSegment EMPTY_SEGMENT;
    public static final int HASH_BUCKET_COUNT;
    public static final AtomicReference<Segment>[] hashBuckets;

    static {
        int i = 0;
        EMPTY_SEGMENT = new PoolSegment(new byte[0], 0, 0, false, false);
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // highestOneBit(2n − 1) rounds the processor count up to a power of two, as the bucket
        // mask needs. For example, 6 processors give highestOneBit(11) = 8, and 4 give 4.
        int highestOneBit = Integer.highestOneBit((availableProcessors * 2) - 1);
        HASH_BUCKET_COUNT = highestOneBit;
        AtomicReference<Segment>[] atomicReferenceArr = new AtomicReference[highestOneBit];
        while (i < highestOneBit) {
            atomicReferenceArr[i] = new AtomicReference<>();
            i++;
        }
        hashBuckets = atomicReferenceArr;
    }

    public static final void recycle(PoolSegment poolSegment) {
        boolean detached = true;
        // Only a segment with no next and no prev link may be recycled. A linked segment ends in
        // the IllegalArgumentException at the end.
        if (poolSegment.next != null || poolSegment.prev != null) {
            detached = false;
        }
        if (detached) {
            if (poolSegment.shared) {
                return;
            }
            AtomicReference<PoolSegment> bucketForCurrentThread = INSTANCE.bucketForCurrentThread();
            PoolSegment head = bucketForCurrentThread.get();
            // If a take currently holds the bucket, the segment is dropped.
            if (head == EMPTY_SEGMENT) {
                return;
            }
            // The head's limit holds the number of pooled bytes in this bucket.
            int pooledBytes = head != null ? head.limit : 0;
            // Each pooled segment counts as 8192 bytes, so a bucket holds at most 8 segments
            // (65536 bytes). Segments beyond that are dropped.
            if (pooledBytes >= 65536) {
                return;
            }
            poolSegment.next = head;
            poolSegment.pos = 0;
            poolSegment.limit = pooledBytes + 8192;
            // If another thread changed the bucket in the meantime, the segment is unlinked and
            // dropped rather than retried.
            if (bucketForCurrentThread.compareAndSet(head, poolSegment)) {
                return;
            }
            poolSegment.next = null;
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public static final PoolSegment take() {
        AtomicReference<PoolSegment> bucketForCurrentThread = INSTANCE.bucketForCurrentThread();
        PoolSegment poolSegment = EMPTY_SEGMENT;
        // Swapping in EMPTY_SEGMENT locks the bucket. If it was already locked, a fresh segment is
        // returned and the pool is left untouched.
        PoolSegment andSet = bucketForCurrentThread.getAndSet(poolSegment);
        if (andSet != poolSegment) {
            if (andSet == null) {
                bucketForCurrentThread.set(null);
                return new PoolSegment();
            }
            // Pops the head and unlocks the bucket by storing the next segment. That segment's
            // limit still holds the byte count from when it was pushed.
            bucketForCurrentThread.set(andSet.next);
            andSet.next = null;
            andSet.limit = 0;
            return andSet;
        }
        return new PoolSegment();
    }

    public final AtomicReference<PoolSegment> bucketForCurrentThread() {
        Thread currentThread = Thread.currentThread();
        // Masks the thread id with the bucket count minus one. For example, with 8 buckets, thread
        // id 13 maps to bucket 5.
        return (AtomicReference) hashBuckets[(int) (currentThread.getId() & (HASH_BUCKET_COUNT - 1))];
    }
}
