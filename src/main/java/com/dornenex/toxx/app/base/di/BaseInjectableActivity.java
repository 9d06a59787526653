package com.dornenex.toxx.app.base.di;

import android.os.Bundle;

import com.dornenex.toxx.app.base.ui.BaseActivity;

import unnamed.CommonUtils;
import unnamed.DispatchingInjector;
import unnamed.Injector;
import unnamed.InjectorOwner;

public abstract class BaseInjectableActivity extends BaseActivity implements InjectorOwner {
    public DispatchingInjector injector;

    @Override
    public final Injector getInjector() {
        return injector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which recreates saved fragments that may already
        // read injected members.
        CommonUtils.injectActivity(this);
        super.onCreate(savedInstanceState);
    }
}
