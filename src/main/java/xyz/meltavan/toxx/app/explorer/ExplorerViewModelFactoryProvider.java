/*
 * Picks the factory used to create the explorer ViewModel: the factory from the supplied producer
 * when it yields one, otherwise the default factory of the lazily resolved back stack entry. The
 * fragment ViewModel lazy invokes it when the ViewModel is first created.
 */
package xyz.meltavan.toxx.app.explorer;

import androidx.navigation.NavBackStackEntry;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewModelFactory;

public final class ExplorerViewModelFactoryProvider extends Lambda implements Function0<ViewModelFactory> {
    public final Function0 factoryProvider;
    public final Lazy backStackEntry;
    public final KClass ownerClass;

    @Override
    public ViewModelFactory invoke() {
        Function0 provider = factoryProvider;
        ViewModelFactory factory;
        // A null producer and a null result both fall through to the default; a non-null factory
        // is returned without resolving the back stack entry.
        if (provider != null) {
            factory = (ViewModelFactory) provider.invoke();
            if (factory != null) {
                return factory;
            }
        }
        // Fall back to the back stack entry's default factory.
        NavBackStackEntry entry = (NavBackStackEntry) backStackEntry.getValue();
        // Reading the lazy here may run the back stack lookup for the first time.
        Intrinsics.checkNotNullExpressionValue(entry, "backStackEntry");
        factory = entry.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

    public ExplorerViewModelFactoryProvider(Function0 factoryProvider, Lazy backStackEntry, KClass ownerClass) {
        super(0);
        this.factoryProvider = factoryProvider;
        this.backStackEntry = backStackEntry;
        // The owner class argument is not kept.
        this.ownerClass = null;
    }
}
