/*
 * Declares a one-method item consumer and a factory that makes one from a same-typed value.
 */
package unnamed;

public interface Sink<T> {
    void accept(T item);

    interface Factory<T> {
        Sink<T> create(T listener);
    }
}
