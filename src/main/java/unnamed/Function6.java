package unnamed;

/** A function of six arguments. */
public interface Function6<P1, P2, P3, P4, P5, P6, R> {
}
