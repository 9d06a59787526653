package com.dornenex.toxx.app.explorer.words;

import androidx.fragment.app.Fragment;

import com.dornenex.toxx.R;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.ViewFinder;

/**
 * Returns the dest_explorer back-stack entry, and throws if it is not on the back stack.
 */
public final class SubmitNavEntryLookup extends Lambda implements Function0 {
    public final Fragment fragment;

    public SubmitNavEntryLookup(Fragment fragment, int i) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewFinder.findNavController(this.fragment).getBackStackEntry(R.id.dest_explorer);
    }
}
