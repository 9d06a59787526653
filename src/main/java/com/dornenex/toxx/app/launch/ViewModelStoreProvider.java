/*
 * Supplies the given activity's ViewModelStore on each call, so the LaunchViewModel built by
 * LaunchActivity's ViewModelLazy lives in that activity's store and survives configuration
 * changes.
 */
package com.dornenex.toxx.app.launch;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ViewModelStore vms = activity.getViewModelStore();
        // Throws if the store is null.
        Intrinsics.checkNotNullExpressionValue(vms, "viewModelStore");
        return vms;
    }
}
