/*
 * Returns the ViewModelStore of the owner that the wrapped function yields, asking for the owner
 * again on each invoke; the answer fragment wraps an OwnerProvider here.
 */
package xyz.meltavan.toxx.app.explorer.answer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {

    @Override
    public ViewModelStore invoke() {
        // The supplied owner must be a ViewModelStoreOwner, or this cast throws.
        ViewModelStore store = ((ViewModelStoreOwner) this.ownerProvider.invoke()).getViewModelStore();
        return store;
    }

    public final Function0 ownerProvider;

    public ViewModelStoreProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }
}
