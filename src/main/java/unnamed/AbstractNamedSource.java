/*
 * Gives DataSource implementations a getName that returns an empty string.
 */
package unnamed;

public abstract class AbstractNamedSource implements DataSource {
    @Override
    public String getName() {
        return "";
    }
}
