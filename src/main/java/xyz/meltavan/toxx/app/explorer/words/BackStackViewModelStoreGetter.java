/*
 * Hands the view model machinery the ViewModelStore of a lazily resolved back stack entry, so a
 * view model created with it lives in that entry's store and lasts as long as the entry rather
 * than the fragment.
 */
package xyz.meltavan.toxx.app.explorer.words;

import androidx.navigation.NavBackStackEntry;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelStore;

public final class BackStackViewModelStoreGetter extends Lambda implements Function0<ViewModelStore> {
    public final Lazy entry;
    public final KProperty extra;

    @Override
    public ViewModelStore invoke() {
        // Reading the lazy triggers the back stack lookup on first use; later calls reuse the same
        // entry.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelStore viewModelStore = backStackEntry.getViewModelStore();
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }

    public BackStackViewModelStoreGetter(Lazy entry, KProperty extra) {
        super(0);
        this.entry = entry;
        this.extra = null;
    }
}
