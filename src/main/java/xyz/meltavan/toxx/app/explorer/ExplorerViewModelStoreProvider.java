/*
 * Supplies the ViewModelStore of a lazily resolved navigation back stack entry, so ViewModels
 * created through it are kept with that entry rather than with the calling fragment.
 */
package xyz.meltavan.toxx.app.explorer;

import androidx.navigation.NavBackStackEntry;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class ExplorerViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final Lazy backStackEntry;
    public final KClass ownerClass;

    @Override
    public ViewModelStore invoke() {
        // The first getValue runs the back stack lookup; later calls reuse the same resolved
        // entry.
        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        ViewModelStore store = entry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "backStackEntry.viewModelStore");
        return store;
    }

    public ExplorerViewModelStoreProvider(Lazy backStackEntry, KClass ownerClass) {
        super(0);
        this.backStackEntry = backStackEntry;
        // The owner class argument is not kept.
        this.ownerClass = null;
    }
}
