package xyz.meltavan.toxx.app.explorer.answer;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewModelStore;
import unnamed.ViewModelStoreOwner;

/**
 * Looks up the store only when invoked, not when constructed.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {

    @Override
    public ViewModelStore invoke() {
        // The owner must implement ViewModelStoreOwner, or this cast throws ClassCastException.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        return store;
    }

    public final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
