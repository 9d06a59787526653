package com.dornenex.toxx.app.third.share;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import unnamed.ShareDialogFragment;

/**
 * Injector of the share dialog (its shareConfig), wherever it is shown.
 */
@Module
public abstract class ShareModule {
    @ContributesAndroidInjector
    abstract ShareDialogFragment shareDialogFragment();
}
