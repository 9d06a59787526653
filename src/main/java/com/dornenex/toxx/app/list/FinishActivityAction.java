package com.dornenex.toxx.app.list;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Finishes the hosting activity. requireActivity throws if the fragment is not attached.
 */
public final class FinishActivityAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public FinishActivityAction(HomeFragment f) {
        super(0);
        fragment = f;
    }

    @Override
    public Object invoke() {
        fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
