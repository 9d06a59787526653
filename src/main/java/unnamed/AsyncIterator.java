/*
 * Async iteration contract: hasNext takes a continuation and returns an Object, then next yields
 * the element.
 */
package unnamed;

public interface AsyncIterator<E> {
    Object hasNext(Continuation<? super Boolean> continuation);

    E next();
}
