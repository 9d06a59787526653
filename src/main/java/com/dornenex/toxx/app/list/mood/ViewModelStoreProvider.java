/*
 * Calls ownerProvider each time it is invoked and returns that owner's ViewModelStore, so the
 * owner must implement ViewModelStoreOwner or the cast throws. MoodCalendarFragment pairs it with
 * ActivityProvider to scope its view model.
 */
package com.dornenex.toxx.app.list.mood;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


// resolves the view model store of the owner supplied by ownerProvider
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
