/*
 * Renames the running thread to a prefixed, formatted name while the subclass's execute runs, then
 * restores the original name.
 */
package unnamed;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String nameFormat, Object... args) {
        // The name is formatted once, at construction, so every run of this instance uses the same
        // label.
        this.threadName = StringFormats.format(nameFormat, args);
    }

    public abstract void execute();

    public final void run() {
        String name = Thread.currentThread().getName();
        StringBuilder sb = new StringBuilder("tt_pangle_thread_");
        sb.append(this.threadName);
        Thread.currentThread().setName(sb.toString());
        try {
            execute();
        } finally {
            // This runs in finally, so an execute that throws still does not leave the thread
            // renamed.
            Thread.currentThread().setName(name);
        }
    }
}
