package com.dornenex.toxx.app.base.di;

import android.content.Context;

import androidx.fragment.app.DialogFragment;

import unnamed.LazyUtils;

public abstract class BaseInjectableDialogFragment extends DialogFragment {
    @Override
    public void onAttach(final Context context) {
        // Injection happens before super.onAttach so fields are ready by onCreate.
        LazyUtils.inject(this);
        super.onAttach(context);
    }
}
