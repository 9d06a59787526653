/*
 * Abstract producer whose get returns a value of type T.
 */
package unnamed;

public abstract class Supplier<T> {
    public abstract T get();
}
