/*
 * Keeps one process-wide singly linked queue of pending timeouts, sorted by expiry, and a
 * background daemon thread that fires each timeout when it expires. enter() links a node after the
 * shared sentinel head and starts the watchdog on first use. exit() unlinks the node and reports
 * whether the watchdog had already removed it. Every queue change and every wait happens under the
 * AsyncTimeout class lock, and the watchdog waits on that same lock so that a new, earlier first
 * node can wake it. The watchdog calls timedOut() outside the lock and stops itself, clearing
 * head, after an idle minute with an empty queue.
 */
package unnamed

import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class AsyncTimeout : Timeout() {
    /**
     * True between a queued enter() and the matching exit(). It makes a second enter() fail the
     * check and turns exit() into a no-op for nodes that were never queued.
     */
    @JvmField
    var inQueue: Boolean = false

    @JvmField
    var next: AsyncTimeout? = null

    /**
     * Absolute System.nanoTime() value at which this node expires. Nodes are compared only as
     * differences from the current time.
     */
    @JvmField
    var timeoutAt: Long = 0L

    fun enter() {
        val timeoutNanos = timeoutNanos()
        val hasDeadline = hasDeadline()

        // With neither a timeout nor a deadline there is nothing to watch, so the node is not
        // queued and exit() will return false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return
        }

        synchronized(AsyncTimeout::class.java) {
            check(!inQueue) { "Unbalanced enter/exit" }
            inQueue = true

            // head is a sentinel that holds no timeout. Creating it goes with starting a watchdog,
            // and the watchdog sets it back to null when it quits.
            if (head == null) {
                head = AsyncTimeout()
                WatchdogThread().start()
            }

            val now = System.nanoTime()
            timeoutAt = when {
                // Example: now 100, timeout 50 and deadline 120 give 100 + min(50, 20) = 120,
                // which is the earlier of the two limits.
                timeoutNanos != 0L && hasDeadline ->
                    now + minOf(timeoutNanos, deadlineNanoTime() - now)
                timeoutNanos != 0L ->
                    now + timeoutNanos
                else -> {
                    if (!hasDeadline) throw AssertionError()
                    deadlineNanoTime()
                }
            }

            // Keep the queue sorted by remaining time, soonest first
            val waitUntil = timeoutAt - now
            var prev = head!!
            while (true) {
                val nx = prev.next ?: break
                // The strict less-than places the new node after any queued nodes that have the
                // same remaining time.
                if (waitUntil < nx.timeoutAt - now) break
                prev = nx
            }

            next = prev.next
            prev.next = this

            // A new first node changes how long the watchdog has to wait
            if (prev == head) {
                (AsyncTimeout::class.java as Object).notify()
            }
        }
    }

    /**
     * Returns true only when the node was queued and the watchdog had already unlinked it. A node
     * that was never queued, or that is still found in the queue, gives false.
     */
    fun exit(): Boolean {
        synchronized(AsyncTimeout::class.java) {
            if (!inQueue) return false
            inQueue = false
            var prev: AsyncTimeout? = head
            while (prev != null) {
                if (prev.next == this) {
                    prev.next = next
                    next = null
                    return false
                }
                prev = prev.next
            }
            // Not in the queue any more: the watchdog already timed it out
            return true
        }
    }

    open fun timedOut() {}

    open fun timeoutException(cause: IOException?): IOException {
        val e = InterruptedIOException("timeout")
        if (cause != null) e.initCause(cause)
        return e
    }

    class WatchdogThread : Thread("Okio Watchdog") {
        init { isDaemon = true }

        override fun run() {
            while (true) {
                try {
                    var timedOut: AsyncTimeout?
                    synchronized(AsyncTimeout::class.java) {
                        timedOut = AsyncTimeout.awaitNextExpired()
                        // Getting the head back means the queue stayed idle; stop the thread
                        if (timedOut == head) {
                            head = null
                            return
                        }
                    }
                    // timedOut() runs outside the lock, so a slow callback does not block enter()
                    // and exit() on other threads.
                    if (timedOut != null) timedOut!!.timedOut()
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    companion object {
        @JvmField
        val IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)

        @JvmField
        var head: AsyncTimeout? = null

        /**
         * Removes and returns the first expired node, returns null after waiting,
         * or returns the head once the queue has stayed empty for the idle timeout.
         * Must be called while holding the AsyncTimeout class lock.
         */
        @Throws(InterruptedException::class)
        fun awaitNextExpired(): AsyncTimeout? {
            var node = head!!
            var nx = node.next
            val nanoTime = System.nanoTime()

            if (nx == null) {
                (AsyncTimeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                // wait() can return early, through notify() or spuriously. So head is returned
                // only if the queue is still empty and the full idle time has passed.
                return if (head!!.next == null && System.nanoTime() - nanoTime >= IDLE_TIMEOUT_NANOS) {
                    head
                } else {
                    null
                }
            }

            val waitNanos = nx!!.timeoutAt - nanoTime
            return if (waitNanos > 0) {
                // Example: waitNanos 2,500,000 splits into wait(2, 500000), that is, milliseconds
                // plus the leftover nanoseconds.
                val waitMillis = waitNanos / 1000000L
                (AsyncTimeout::class.java as Object).wait(waitMillis, (waitNanos - waitMillis * 1000000L).toInt())
                null
            } else {
                // The expired first node is unlinked here, so the watchdog fires it once and a
                // later exit() on it returns true.
                head!!.next = nx!!.next
                nx!!.next = null
                nx!!
            }
        }
    }
}
