/*
 * Returns the fragment it was built with each time it is invoked. FontSettingsFragment passes it
 * to ViewModelStoreProvider.
 */
package com.dornenex.toxx.app.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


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
