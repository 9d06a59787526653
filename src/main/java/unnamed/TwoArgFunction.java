/*
 * Generic function that takes arguments of types P1 and P2 and returns an R.
 */
package unnamed;

public interface TwoArgFunction<P1, P2, R> {
    R apply(P1 p1, P2 p2);
}
