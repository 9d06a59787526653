/*
 * Picks the view model factory for the submit fragment's back-stack-scoped view model: the
 * override function's result when it gives one, else the default factory of the lazily resolved
 * back stack entry.
 */
package xyz.meltavan.toxx.app.explorer.words;

import androidx.navigation.NavBackStackEntry;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModelFactory;

public final class ViewModelFactoryResolver extends Lambda implements Function0<ViewModelFactory> {
    public final Function0 override;
    public final Lazy entry;
    public final KProperty extra;

    @Override
    public ViewModelFactory invoke() {
        ViewModelFactory factory;
        Function0 factoryGetter = override;
        // Falls back when override is null or returns null; for example, a fragment whose
        // viewModelFactory field was never set gets the entry's default factory.
        if (factoryGetter != null && (factory = (ViewModelFactory) factoryGetter.invoke()) != null) {
            return factory;
        }
        // Shares the lazy with BackStackViewModelStoreGetter, so the factory and the store come
        // from the same entry.
        NavBackStackEntry backStackEntry = (NavBackStackEntry) entry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelFactory defaultViewModelProviderFactory = backStackEntry.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "backStackEntry.defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryResolver(Function0 override, Lazy entry, KProperty extra) {
        super(0);
        this.override = override;
        this.entry = entry;
        this.extra = extra;
    }
}
