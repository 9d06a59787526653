/*
 * Contract mapping a long timestamp to an int offset.
 */
package unnamed;

public interface OffsetResolver {
    public int offsetFor(long timestamp);
}
