/*
 * Wraps a mutable map from string keys to integer values, which starts empty and is shared through
 * a public field.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class IntegerMapHolder {

    public Map<String, Integer> values = new HashMap();

    public IntegerMapHolder() {
    }
}
