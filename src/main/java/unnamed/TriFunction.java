/*
 * Functional interface that takes three arguments of independent types and returns an R.
 */
package unnamed;

public interface TriFunction<P1, P2, P3, R> {
    R apply(P1 first, P2 second, P3 third);
}
