/*
 * Zero-argument function that yields the ViewModelStore of the activity hosting the given
 * fragment, so view models created through it are shared across that activity.
 */
package com.dornenex.toxx.app.settings;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // may run only while it is attached.
        ViewModelStore owner = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(owner, "requireActivity().viewModelStore");
        return owner;
    }
}
