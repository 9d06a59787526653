/*
 * Binds IntentFactory to IntentNavigator, so any injection of IntentFactory receives an
 * IntentNavigator that Dagger constructs.
 */
package com.dornenex.toxx.di;

import dagger.Binds;
import dagger.Module;
import unnamed.IntentFactory;
import unnamed.IntentNavigator;

/**
 * The screens' navigator.
 */
@Module
public abstract class NavigationModule {

    @Binds
    abstract IntentFactory intentFactory(IntentNavigator navigator);
}
