/*
 * Fragment base that injects its fields through Dagger Android ahead of super.onAttach; its
 * constructors pass a content layout id, zero meaning none, up to BaseFragment.
 */
package com.dornenex.toxx.app.base.di;

import dagger.android.support.AndroidSupportInjection;
import android.content.Context;


public abstract class BaseInjectableFragment extends BaseFragment {
    public BaseInjectableFragment() {
        super(0);
    }

    public BaseInjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onAttach(final Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
