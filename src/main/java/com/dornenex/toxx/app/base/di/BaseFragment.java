package com.dornenex.toxx.app.base.di;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    /**
     * A layout id of 0 tells Fragment to inflate no view by default in onCreateView.
     */
    public BaseFragment() {
        super(0);
    }

    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    // Ignores the argument and uses no content layout
    public BaseFragment(Object marker) {
        super(0);
    }
}
