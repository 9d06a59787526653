/*
 * A view binding that holds only its FrameLayout root, which getRoot returns.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogNoteFrameLoadingBinding implements ViewBinding {
    public final FrameLayout root;

    public DialogNoteFrameLoadingBinding(
            FrameLayout rootView
    ) {
        this.root = rootView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
