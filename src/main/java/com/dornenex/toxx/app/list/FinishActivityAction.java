/*
 * Finishes the activity hosting the given fragment; requireActivity throws IllegalStateException
 * if the fragment is not attached when this runs.
 */
package com.dornenex.toxx.app.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final HomeFragment fragment;

    public FinishActivityAction(HomeFragment f) {
        super(0);
        fragment = f;
    }

    @Override
    public Unit invoke() {
        fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
