package com.dornenex.toxx.app.settings.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Only root and textView are stored as fields; the recycler, seek bar and extra view arguments are
 * not kept.
 */
public final class FragmentFontSettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView textView;

    public FragmentFontSettingsBinding(ConstraintLayout root, RecyclerView recyclerView, SeekBar seekBar, TextView textView, View view) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
