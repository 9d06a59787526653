/*
 * Serializable holder of a key, a label and a count, whose constructor throws
 * NumberFormatException unless the key parses as an int.
 */
package unnamed;

import java.io.Serializable;

public class CodedLabel implements Serializable {

    public String key;

    public String label;

    public int count;

    public CodedLabel(String key, String label, int count) {
        this.key = key;
        this.label = label;
        // Rejects keys that are not numeric.
        Integer.parseInt(key);
        this.count = count;
    }

}
