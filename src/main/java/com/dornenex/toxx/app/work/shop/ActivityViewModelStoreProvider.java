/*
 * Supplies the activity's ViewModelStore as a no-argument Kotlin function, so the ViewModelLazy in
 * WorkStickerShopActivity fetches the store only when the view model is first requested.
 */
package com.dornenex.toxx.app.work.shop;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;


public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    @Override
    public Object invoke() {
        ViewModelStore store = activity.getViewModelStore();
        // Throws at once if the activity hands back a null store, so a null never reaches the lazy
        // holder.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }

    public ActivityViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
