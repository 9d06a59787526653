package com.dornenex.toxx.app.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Resolves the ViewModelStore from the owner returned by the wrapped provider. That owner must
 * implement ViewModelStoreOwner or the cast fails.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 owner;

    public ViewModelStoreProvider(Function0 owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Runs only when the view model is first created, not at construction.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) owner.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
