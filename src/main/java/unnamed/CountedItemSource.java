/*
 * Exposes a Dimensions type, integer counts keyed by Dimensions, and an active flag.
 */
package unnamed;

import java.util.Map;

public interface CountedItemSource {
    Dimensions getType();

    Map<Dimensions, Integer> getCounts();

    boolean isActive();
}
