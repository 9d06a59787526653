/*
 * Concrete edit screen; all behavior comes from BaseEditFragment, built with fixed constructor
 * arguments.
 */
package com.dornenex.toxx.app.work.edit;

import unnamed.BaseEditFragment;

public final class EditFragment extends BaseEditFragment {
    public EditFragment() {
        super(0, 1, null);
    }
}
