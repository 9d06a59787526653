/*
 * Asks the fragment's EditCategoryViewModel to save by emitting Unit on saveRequest, but only
 * while editingCategory holds a value. With no category loaded it throws IllegalArgumentException,
 * so it must run only after one is set.
 */
package com.dornenex.toxx.app.list.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.EditCategoryViewModel;

public final class EditRequestAction extends Lambda implements Function0 {
    public final EditCategoryFragment fragment;

    public EditRequestAction(EditCategoryFragment dl) {
        super(0);
        fragment = dl;
    }

    @Override
    public Object invoke() {
        EditCategoryFragment current = fragment;
        EditCategoryFragment.Companion companion = EditCategoryFragment.COMPANION;
        EditCategoryViewModel viewModel = current.getViewModel();
        if (viewModel.editingCategory.getValue() != null) {
            viewModel.saveRequest.setValue(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
