package xyz.meltavan.toxx.app.explorer;

import unnamed.BackStackEntry;
import unnamed.ClassRef;
import unnamed.Fn0;
import unnamed.LambdaImpl;
import unnamed.LazyValue;
import unnamed.ModelStore;
import unnamed.Preconditions;

/**
 * Supplies the view model store of the lazily resolved back stack entry. Resolving it happens on
 * the first invoke, not at construction.
 */
public final class ExplorerViewModelStoreProvider extends LambdaImpl implements Fn0<ModelStore> {
    public final LazyValue backStackEntry;
    public final ClassRef ownerClass;

    @Override
    public ModelStore invoke() {
        // A null entry or a null store fails here, with the named expression in the message.
        BackStackEntry entry = (BackStackEntry) backStackEntry.getValue();
        Preconditions.checkValueNotNull(entry, "backStackEntry");
        ModelStore store = entry.getViewModelStore();
        Preconditions.checkValueNotNull(store, "backStackEntry.viewModelStore");
        return store;
    }

    public ExplorerViewModelStoreProvider(LazyValue backStackEntry, ClassRef ownerClass) {
        super(0);
        this.backStackEntry = backStackEntry;
        // The owner class argument is not kept.
        this.ownerClass = null;
    }
}
