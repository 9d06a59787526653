package com.dornenex.toxx.app.settings;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.ViewModelStore;

/**
 * Returns the hosting activity's ViewModelStore, so view models built with it are shared across
 * that activity. requireActivity() throws if the fragment is detached when this runs.
 */
public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ViewModelStore owner = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(owner, "requireActivity().viewModelStore");
        return owner;
    }
}
