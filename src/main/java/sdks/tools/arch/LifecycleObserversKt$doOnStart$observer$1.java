/*
 * Reacts only to start: it rejects a null owner through Intrinsics.checkNotNullParameter, then
 * runs the interface's default onStart; other events keep the defaults.
 */
package sdks.tools.arch;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleObserversKt$doOnStart$observer$1 implements DefaultLifecycleObserver {
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
        throw null;
    }
}
