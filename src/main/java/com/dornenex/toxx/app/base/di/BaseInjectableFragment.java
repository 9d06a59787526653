package com.dornenex.toxx.app.base.di;

import android.content.Context;

import unnamed.LazyUtils;

public abstract class BaseInjectableFragment extends BaseFragment {
    public BaseInjectableFragment() {
        super(0);
    }

    public BaseInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(final Context context) {
        // Injects before super.onAttach so injected fields are set before onCreate and view
        // creation.
        LazyUtils.inject(this);
        super.onAttach(context);
    }
}
