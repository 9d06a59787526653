package unnamed;

/** A grid's number of columns. */
public interface SpanProvider {
    int getSpanSize();
}
