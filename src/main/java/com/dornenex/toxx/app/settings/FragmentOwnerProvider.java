/*
 * Zero-argument function returning the fragment it was given; ViewModelStoreProvider casts that
 * result to ViewModelStoreOwner.
 */
package com.dornenex.toxx.app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


public final class FragmentOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProvider(Fragment owner) {
        super(0);
        this.fragment = owner;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
