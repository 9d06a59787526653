package com.dornenex.toxx.app.note;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Lambda;

/**
 * Returns the same fragment on every call and serves as the owner producer for the view model
 * store.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment){
        super(0);
        this.fragment =fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
