package com.dornenex.toxx.app.settings;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Lambda;

/**
 * Supplies this fragment as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
