package com.dornenex.toxx.di;

import com.dornenex.toxx.app.launch.LaunchActivity;
import com.dornenex.toxx.app.settings.password.PasswordActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Injectors of the activities (and, in their modules, of the fragments they host).
 */
@Module
public abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract LaunchActivity launchActivity();

    @ContributesAndroidInjector
    abstract PasswordActivity passwordActivity();
}
