/*
 * Holds a note frame row's ConstraintLayout root, preview image and lock badge. NoteFrameAdapter
 * builds it in onCreateViewHolder from the inflated row.
 */
package com.dornenex.toxx.app.note.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A note frame row (list_item_note_frame): its preview and the lock badge. */
public final class ListItemNoteFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    /**
     * Shown or hidden by the adapter on each bind, never left as it is.
     */
    public final ImageView imageLock;

    public ListItemNoteFrameBinding(ConstraintLayout root, ImageView image, ImageView imageLock) {
        this.root = root;
        this.image = image;
        this.imageLock = imageLock;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
