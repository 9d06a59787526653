package xyz.meltavan.toxx.app.explorer;

import unnamed.BackStackEntry;
import unnamed.ClassRef;
import unnamed.Fn0;
import unnamed.LambdaImpl;
import unnamed.LazyValue;
import unnamed.Preconditions;
import unnamed.ViewModelFactory;

/**
 * Chooses the view model factory: the producer's result when it is non-null, otherwise the default
 * factory of the back stack entry.
 */
public final class ExplorerViewModelFactoryProvider extends LambdaImpl implements Fn0<ViewModelFactory> {
    public final Fn0 factoryProvider;
    public final LazyValue backStackEntry;
    public final ClassRef ownerClass;

    @Override
    public ViewModelFactory invoke() {
        Fn0 provider = factoryProvider;
        ViewModelFactory factory;
        // A null producer and a producer that returns null both fall through to the default, for
        // example before viewModelFactory has been injected.
        if (provider != null) {
            factory = (ViewModelFactory) provider.invoke();
            if (factory != null) {
                return factory;
            }
        }
        // Fall back to the back stack entry's default factory.
        BackStackEntry entry = (BackStackEntry) backStackEntry.getValue();
        // The default path requires both the entry and its factory to be non-null, or it fails
        // with the named expression.
        Preconditions.checkValueNotNull(entry, "backStackEntry");
        factory = entry.getDefaultViewModelProviderFactory();
        Preconditions.checkValueNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }

    public ExplorerViewModelFactoryProvider(Fn0 factoryProvider, LazyValue backStackEntry, ClassRef ownerClass) {
        super(0);
        this.factoryProvider = factoryProvider;
        this.backStackEntry = backStackEntry;
        // The owner class argument is not kept.
        this.ownerClass = null;
    }
}
