/*
 * FutureTask that carries an integer priority. Its ordering puts higher priorities first, so any
 * sorted collection of these tasks yields the most urgent first.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PriorityFutureTask<V> extends FutureTask<V> implements Comparable {

    public int priority;

    // Higher priority sorts first
    @Override
    public int compareTo(Object o) {
        PriorityFutureTask another = (PriorityFutureTask) o;
        // Example: this=3 and another=8 returns 1, so 8 sorts first. Equal priorities return 0 and
        // stay unordered relative to each other.
        if (this.priority < another.priority) {
            return 1;
        } else if (this.priority > another.priority) {
            return -1;
        }
        return 0;
    }

    public PriorityFutureTask(Callable<V> callable, int priority, int flag) {
        super(callable);
        // A priority of -1 becomes the default of 5. Every other value is kept as given.
        this.priority = priority != -1 ? priority : 5;
    }

    public PriorityFutureTask(Runnable runnable, V result, int priority, int flag) {
        super(runnable, result);
        this.priority = priority != -1 ? priority : 5;
    }

}
