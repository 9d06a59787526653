/*
 * Returns the ViewModelStore of the activity hosting the given fragment, so a view model created
 * from it is shared with that activity and with any other fragment using the same store;
 * CategoryFragment uses it for MainViewModel. requireActivity throws if the fragment is detached
 * when this runs.
 */
package com.dornenex.toxx.app.list.category;

import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment b) {
        super(0);
        fragment = b;
    }

    @Override
    public Object invoke() {
        ViewModelStore vms = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(vms, "requireActivity().viewModelStore");
        return vms;
    }
}
