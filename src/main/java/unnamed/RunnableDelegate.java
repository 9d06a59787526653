/*
 * Adapts a Worker to Runnable, so that running it calls worker.process().
 */
package unnamed;

public class RunnableDelegate implements Runnable {
    public final Worker worker;

    public RunnableDelegate(Worker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        this.worker.process();
    }
}
