/*
 * Holds one Future so that the i70 method e can cancel it. Calling e again after the future has
 * been cancelled or has completed has no further effect. toString wraps the future's own text in a
 * labelled bracket.
 */
package unnamed;

import java.util.concurrent.Future;

public final class DisposableFutureHandle implements i70 {
    public final Future<?> future;

    public DisposableFutureHandle(Future<?> future) {
        this.future = future;
    }

    // Cancels the future without interrupting a running task.
    @Override
    public void e() {
        this.future.cancel(false);
    }

    @Override
    public String toString() {
        StringBuilder builder = i62.a("DisposableFutureHandle[");
        builder.append(this.future);
        builder.append(']');
        return builder.toString();
    }
}
