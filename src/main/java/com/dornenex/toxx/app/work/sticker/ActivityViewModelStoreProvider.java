package com.dornenex.toxx.app.work.sticker;

import androidx.fragment.app.Fragment;

import unnamed.Lambda;
import unnamed.Intrinsics;
import unnamed.Function0;
import unnamed.ViewModelStore;

/**
 * Supplies the host activity's ViewModelStore, so view models built with it are shared by all
 * fragments of that activity.
 */
public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment activity;

    public ActivityViewModelStoreProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        ViewModelStore store = activity.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
