/*
 * Returns, as a zero-argument function, the ViewModelStore of the activity given at construction;
 * AuthActivity's ViewModelLazy uses it to locate its AuthViewModel. The store is fetched on each
 * invoke rather than captured, and a null store throws.
 */
package com.dornenex.toxx.app.third.auth;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;


public final class ViewModelStoreProvider extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public final ComponentActivity activity;
    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }
}
