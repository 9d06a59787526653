package xyz.meltavan.toxx.app.explorer.words;

import unnamed.BackStackEntry;
import unnamed.ExtraProvider;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.Preconditions;
import unnamed.ViewModelStore;

/**
 * Supplies the back stack entry's ViewModelStore, so view models made with it live as long as that
 * entry. A null entry or store fails a check that names the expression. extra is always null.
 */
public final class BackStackViewModelStoreGetter extends Lambda implements Function0<ViewModelStore> {
    public final Lazy entry;
    public final ExtraProvider extra;

    @Override
    public ViewModelStore invoke() {
        BackStackEntry backStackEntry = (BackStackEntry) entry.getValue();
        Preconditions.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Preconditions.checkExpressionValueIsNotNull(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

    public BackStackViewModelStoreGetter(Lazy entry, ExtraProvider extra) {
        super(0);
        this.entry = entry;
        this.extra = null;
    }
}
