package xyz.meltavan.toxx.app.explorer.words;

import unnamed.BackStackEntry;
import unnamed.ExtraProvider;
import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Lazy;
import unnamed.Preconditions;
import unnamed.ViewModelFactory;

/**
 * Chooses override's result when override is set and returns non-null. Otherwise it uses the back
 * stack entry's default factory.
 */
public final class ViewModelFactoryResolver extends Lambda implements Function0<ViewModelFactory> {
    public final Function0 override;
    public final Lazy entry;
    public final ExtraProvider extra;

    @Override
    public ViewModelFactory invoke() {
        ViewModelFactory factory;
        Function0 factoryGetter = override;
        if (factoryGetter != null && (factory = (ViewModelFactory) factoryGetter.invoke()) != null) {
            return factory;
        }
        // In the fallback path, a null entry or null default factory fails its check instead of
        // returning null.
        BackStackEntry backStackEntry = (BackStackEntry) entry.getValue();
        Preconditions.checkExpressionValueIsNotNull(backStackEntry, "backStackEntry");
        ViewModelFactory defaultViewModelProviderFactory = backStackEntry.getDefaultViewModelProviderFactory();
        Preconditions.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "backStackEntry.defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }

    public ViewModelFactoryResolver(Function0 override, Lazy entry, ExtraProvider extra) {
        super(0);
        this.override = override;
        this.entry = entry;
        this.extra = null;
    }
}
