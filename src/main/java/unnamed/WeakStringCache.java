/*
 * Keeps a string-to-string WeakHashMap; an entry disappears once its key becomes unreachable.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakStringCache implements Cache {

    public WeakHashMap<String, String> cache = new WeakHashMap<>();
}
