/*
 * Returns the fragment it was built with; CategoryFragment passes it to
 * OwnerViewModelStoreProvider as the store owner.
 */
package com.dornenex.toxx.app.list.category;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


public final class OwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fra) {
        super(0);
        fragment = fra;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
