/*
 * A binding with no fields, whose getRoot returns null.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewNoteTextFontBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
