/*
 * Holds a float value together with an integer count, both starting at zero.
 */
package unnamed;

public class SizeHolder {

    public float value;

    public int count;

    public SizeHolder() {
    }
}
