/*
 * DialogFragment base that has Dagger Android inject its fields before super.onAttach, so they are
 * ready from attach onward.
 */
package com.dornenex.toxx.app.base.di;

import dagger.android.support.AndroidSupportInjection;
import android.content.Context;

import androidx.fragment.app.DialogFragment;


public abstract class BaseInjectableDialogFragment extends DialogFragment {
    @Override
    public void onAttach(final Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }
}
