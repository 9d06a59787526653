package sdks.tools.arch;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import unnamed.t6;

/**
 * Each callback first calls t6.o on the owner and then forwards to the interface default. This
 * observer adds no lifecycle behaviour of its own, so registering it only costs the dispatch.
 */
public final class LifecycleObserversKt$doOnLifecycleEvent$observer$1 implements DefaultLifecycleObserver {
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        t6.o(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        t6.o(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
        t6.o(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
        t6.o(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        t6.o(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
        t6.o(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
