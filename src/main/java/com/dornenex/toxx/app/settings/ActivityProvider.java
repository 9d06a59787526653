/*
 * Zero-argument function returning the fragment it holds; ProfileFragment passes it to
 * OwnerStoreProvider as the view-model store owner.
 */
package com.dornenex.toxx.app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


public final class ActivityProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Returns the fragment itself, not its activity.
        Fragment owner = fragment;
        return owner;
    }
}
