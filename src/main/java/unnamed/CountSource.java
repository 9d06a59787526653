package unnamed;

/**
 * Declares a single method, count, which returns an int.
 */
public interface CountSource<R> {
    int count();
}
