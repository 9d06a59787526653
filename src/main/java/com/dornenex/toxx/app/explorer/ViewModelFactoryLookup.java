/*
 * Chooses the factory for a view model scoped to a back-stack entry: the supplied provider's
 * factory when it yields one, otherwise the entry's default factory.
 */
package com.dornenex.toxx.app.explorer;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;


public final class ViewModelFactoryLookup extends Lambda implements Function0 {
    public final Function0 factoryProvider;
    public final Lazy backStackEntry;

    public ViewModelFactoryLookup(Function0 factoryProvider, Lazy backStackEntry, KProperty property) {
        super(0);
        this.factoryProvider = factoryProvider;
        this.backStackEntry = backStackEntry;
    }

    @Override
    public Object invoke() {
        Function0 function0 = factoryProvider;
        // A missing provider and a provider that returns null both fall through to the default
        // factory, for example when injection has not yet filled the fragment's field.
        if(function0 != null) {
            ViewModelProvider.Factory providedFactory = (ViewModelProvider.Factory)function0.invoke();
            if(providedFactory != null) {
                return providedFactory;
            }
        }

        // Reading the lazy here resolves the back-stack entry if the store lookup has not already
        // done so; the check throws if the entry is null.
        NavBackStackEntry entry = (NavBackStackEntry)backStackEntry.getValue();
        Intrinsics.checkExpressionValueIsNotNull(entry, "backStackEntry");
        ViewModelProvider.Factory factory = entry.getDefaultViewModelProviderFactory();
        Intrinsics.checkExpressionValueIsNotNull(factory, "backStackEntry.defaultViewModelProviderFactory");
        return factory;
    }
}
