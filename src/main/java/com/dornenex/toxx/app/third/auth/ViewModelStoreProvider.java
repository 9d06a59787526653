package com.dornenex.toxx.app.third.auth;

import androidx.activity.ComponentActivity;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ViewModelStore;

/**
 * Supplies the activity's own ViewModelStore, so the view model lives as long as that activity,
 * across configuration changes.
 */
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
