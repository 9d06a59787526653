/*
 * Finds the dest_explorer back-stack entry through the NavController hosting the given fragment.
 * Navigation throws if that destination is not on the back stack at call time.
 */
package com.dornenex.toxx.app.explorer.words;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

import com.dornenex.toxx.R;


public final class SubmitNavEntryLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public SubmitNavEntryLookup(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return NavHostFragment.findNavController(this.fragment).getBackStackEntry(R.id.dest_explorer);
    }
}
