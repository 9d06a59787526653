/*
 * Coroutine that takes its context from the caller's continuation and, when run as a Runnable,
 * cancels itself with a TimeoutCancellationException. With timeMillis 500 the message reads "Timed
 * out waiting for 500 ms", and describe appends the same duration.
 */
package unnamed;

public final class TimeoutCoroutine<U, T extends U> extends CoroutineBase<T> implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long timeMillis, Continuation<? super U> continuation) {
        super(continuation.getContext(), continuation);
        this.timeMillis = timeMillis;
    }

    @Override
    public String describe() {
        return super.describe() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public void run() {
        long timeMillis = this.timeMillis;
        cancelCoroutine(new TimeoutCancellationException("Timed out waiting for " + timeMillis + " ms", this));
    }
}
