package com.dornenex.toxx.app.settings;

import androidx.fragment.app.Fragment;

import unnamed.Function0;
import unnamed.Lambda;

/**
 * Returns the fragment itself as the store owner, so OwnerStoreProvider scopes view models to this
 * fragment.
 */
public final class ActivityProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Fragment owner = fragment;
        return owner;
    }
}
