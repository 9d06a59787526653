/*
 * Passes lifecycle start, stop and destroy on to each registered image target. The targets live in
 * a set backed by a WeakHashMap, so an entry can disappear once its target is no longer strongly
 * held elsewhere, even without explicit removal. Each callback loops over
 * CollectionUtils.snapshot(observers) rather than over the live set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleObserverSet implements LifecycleListener {
    public final Set<ImageTarget<?>> observers =
          Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onStart() {
        for (ImageTarget<?> target : CollectionUtils.snapshot(observers)) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        for (ImageTarget<?> target : CollectionUtils.snapshot(observers)) {
            target.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (ImageTarget<?> target : CollectionUtils.snapshot(observers)) {
            target.onDestroy();
        }
    }
}
