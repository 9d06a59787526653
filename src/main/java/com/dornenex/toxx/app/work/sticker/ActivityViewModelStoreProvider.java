/*
 * Supplies the view-model store for a lazily built view model by returning the store of the
 * activity hosting the fragment, so every fragment using it shares one view-model instance.
 */
package com.dornenex.toxx.app.work.sticker;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment activity;

    public ActivityViewModelStoreProvider(Fragment activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the fragment is not attached, so this may run only while an
        // activity is present.
        ViewModelStore store = activity.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
        return store;
    }
}
