package sdks.tools.arch;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.t6;

/**
 * Only onStart is overridden; the other lifecycle callbacks keep the interface defaults.
 */
public final class LifecycleObserversKt$doOnStart$observer$1 implements DefaultLifecycleObserver {
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        t6.o(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
        throw null;
    }
}
