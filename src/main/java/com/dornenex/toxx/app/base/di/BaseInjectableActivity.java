/*
 * Activity base that gets its fields injected by Dagger Android during creation, then hands the
 * injected dispatcher to anything that asks it for an injector.
 */
package com.dornenex.toxx.app.base.di;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import android.os.Bundle;

import javax.inject.Inject;

import com.dornenex.toxx.app.base.ui.BaseActivity;


public abstract class BaseInjectableActivity extends BaseActivity implements HasAndroidInjector {
    @Inject
    public DispatchingAndroidInjector<Object> injector;

    @Override
    public final AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the injector field is already set when the base creation
        // work, or anything it triggers, calls androidInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
