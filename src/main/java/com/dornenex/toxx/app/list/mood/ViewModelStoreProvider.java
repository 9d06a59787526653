package com.dornenex.toxx.app.list.mood;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

// resolves the view model store of the owner supplied by ownerProvider
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProvider;

    /**
     * ownerProvider is called on every invoke, not cached.
     */
    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        // The supplied owner must be a ViewModelStoreOwner, otherwise this cast throws
        // ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) ownerProvider.invoke()).getViewModelStore();
        Intrinsics.d(store, "ownerProducer().viewModelStore");
        return store;
    }
}
