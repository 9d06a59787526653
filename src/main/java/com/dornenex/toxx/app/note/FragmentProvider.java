/*
 * Zero-argument function that returns the fragment it was built with; NoteFrameListFragment wraps
 * it in ViewModelStoreProvider so the view model uses the fragment's own store.
 */
package com.dornenex.toxx.app.note;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;


public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment){
        super(0);
        this.fragment =fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
