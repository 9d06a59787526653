/*
 * Supplies a text label through its single method, getLabel.
 */
package unnamed;

public interface Labeled {
    String getLabel();
}
