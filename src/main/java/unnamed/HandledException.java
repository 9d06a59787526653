/*
 * Wraps a throwable with a handled flag stored as a volatile int of 0 or 1. A public static field
 * updater lets callers read and change that flag atomically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class HandledException {
    public static final AtomicIntegerFieldUpdater handledUpdater;
    public final Throwable exception;
    private volatile int _handled;

    static{
        // The name must match the volatile int field exactly, or newUpdater throws when the class
        // loads.
        handledUpdater = AtomicIntegerFieldUpdater.newUpdater(HandledException.class, "_handled");
    }

    /**
     * If the 2 bit is set in mask, handled is forced to false. For example, a mask of 2 or 3
     * ignores the handled argument.
     */
    public HandledException(Throwable cause, boolean handled, int mask) {
        if ((mask & 2) != 0) {
            handled = false;
        }
        this.exception = cause;
        this._handled = handled ? 1 : 0;
    }

    public String toString() {
        return getClass().getSimpleName() + '[' + this.exception + ']';
    }

    public final boolean isHandled() {
        return (this._handled != 0);
    }

    public HandledException(Throwable cause, boolean handled) {
        this.exception = cause;
        this._handled = handled ? 1 : 0;
    }
}
