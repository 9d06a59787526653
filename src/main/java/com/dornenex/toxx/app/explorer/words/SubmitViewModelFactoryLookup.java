package com.dornenex.toxx.app.explorer.words;

import unnamed.BackStackEntry;
import unnamed.DelegatedProperty;
import unnamed.FragmentScope;
import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Lazy;

/**
 * Chooses the factory. A provided non-null factory wins; otherwise the back-stack entry's default
 * factory is used.
 */
public final class SubmitViewModelFactoryLookup extends Lambda implements Function0 {
    public final Function0 factoryProvider;
    public final Lazy backStackEntry;

    public SubmitViewModelFactoryLookup(Function0 factoryProvider, Lazy backStackEntry, DelegatedProperty property) {
        super(0);
        this.factoryProvider = factoryProvider;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public Object invoke() {
        Function0 function0 = factoryProvider;
        // Covers both a null provider and a provider that returns null.
        if(function0 != null) {
            FragmentScope providedFactory = (FragmentScope)function0.invoke();
            if(providedFactory != null) {
                return providedFactory;
            }
        }

        // This is the same lazy entry the store lookup uses, so the factory and the store match.
        BackStackEntry entry = (BackStackEntry)backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        FragmentScope factory = entry.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }
}
