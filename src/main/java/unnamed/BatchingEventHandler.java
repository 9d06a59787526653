/*
 * Hands items queued from any thread to consumer.c in batches on this handler's looper. a() wraps
 * each target and object as a zz1, queues it, and posts a message only when none is pending; the
 * scheduled flag tracks this under the object lock. handleMessage drains the queue for up to
 * maxDrainMillis and then reposts itself, clearing scheduled only once the queue is empty.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public class BatchingEventHandler extends Handler implements m12 {
    public final if0 consumer;
    public final int maxDrainMillis;
    public boolean scheduled;
    public final um1 queue;

    public BatchingEventHandler(if0 consumer, Looper looper, int maxDrainMs) {
        super(looper);

        this.consumer = consumer;
        maxDrainMillis = maxDrainMs;
        queue = new um1(9);
    }

    @Override
    public void a(zm2 target, Object obj) {
        zz1 pending = zz1.a(target, obj);
        synchronized (this) {
            queue.h(pending);
            if (!scheduled) {
                scheduled = true;
                if (!sendMessage(obtainMessage())) {
                    throw new kf0("Could not send handler message");
                }
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        try {
            long startMillis = SystemClock.uptimeMillis();
            do {
                zz1 pending = queue.i();
                if (pending == null) {
                    // Re-checking under the lock keeps an item that a() queued between the two
                    // reads from being stranded with scheduled false and no message posted.
                    synchronized (this) {
                        pending = queue.i();
                        if (pending == null) {
                            scheduled = false;
                            return;
                        }
                    }
                }
                consumer.c(pending);
            } while (SystemClock.uptimeMillis() - startMillis < ((long) maxDrainMillis));
            // time budget used up: continue in a new message
            if (!sendMessage(obtainMessage())) {
                throw new kf0("Could not send handler message");
            }
            scheduled = true;
        } catch (Throwable th) {
            // Clearing scheduled before rethrowing lets the next a() post a fresh message.
            scheduled = false;
            throw th;
        }
    }
}
