/*
 * A Runnable base holding a start delay and a Dispatcher; the no-argument form uses zero and
 * NoOpCallback.
 */
package unnamed;

public abstract class TimerTask implements Runnable {
    public long startDelay;

    public Dispatcher dispatcher;

    public TimerTask(long startDelay, Dispatcher dispatcher) {
        this.startDelay = startDelay;
        this.dispatcher = dispatcher;
    }

    public TimerTask() {
        this(0L, NoOpCallback.INSTANCE);
    }
}
