/*
 * Contract taking a fragment host, a string and a no-argument callback.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
public interface ResultLoader {
    void load(FragmentHost2 fragmentHost2, String str, Function0<Unit> callback);
}
