/*
 * Declares a readiness flag plus key, value, label and source getters.
 */
package unnamed;

public interface ConfigValues {

    boolean isReady();

    String getKey();

    String getValue();

    String getLabel();

    String getSource();
}
