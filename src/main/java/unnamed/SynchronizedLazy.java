/*
 * Computes a value at most once, on the first getValue call, with UninitializedValue.INSTANCE
 * marking that no value is stored yet. Reads after that take the volatile field without locking,
 * and the first call rechecks under a lock on this object before running the initializer. If the
 * initializer throws, nothing is stored and the next call runs it again.
 */
package unnamed;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements LazyHolder<T>, Serializable {

    public NoArgFunction<? extends T> initializer;
    public volatile Object value;
    /**
     * The lock is always this object.
     */
    public final Object lock = this;

    public SynchronizedLazy(NoArgFunction initializer1, Object lock1, int mask) {
        initializer = initializer1;
        value = UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {
        Object result;
        T current = (T) value;

        if (current != UninitializedValue.INSTANCE) {
            return current;
        }

        Object object = lock;
        synchronized(object) {
            result = value;
            // Rechecked under the lock, so a thread that waited here reuses the value another
            // thread just stored.
            if (result == UninitializedValue.INSTANCE) {
                NoArgFunction function0 = initializer;
                NullChecks.checkNotNull(function0);
                result = function0.invoke();
                value = result;
                // Dropped once the value is stored, so whatever the initializer refers to can be
                // collected.
                initializer = null;
            }
        }

        return (T) result;
    }

    @Override
    public String toString() {
        boolean initialized = value != UninitializedValue.INSTANCE;

        // Does not force initialization.
        return initialized ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    private final Object writeReplace() {
        // Serializes a SerializedLazy holding the value, which forces initialization first.
        return new SerializedLazy<>(getValue());
    }
}
