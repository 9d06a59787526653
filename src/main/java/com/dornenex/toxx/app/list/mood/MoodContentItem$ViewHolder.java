/*
 * Holds one mood-content row for a RecyclerView. The constructor finds each required child view
 * and throws with the resource name of the first missing one. It then builds the binding, creates
 * clickHandler from this holder and the callback, and routes delete-button clicks to
 * callback.onDeleteClick.
 */
package com.dornenex.toxx.app.list.mood;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.list.databinding.ListItemMoodContentBinding;

import unnamed.MoodContentCallback;
import unnamed.ViewHolderCallback;

public final class MoodContentItem$ViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ViewHolderCallback clickHandler;
    public final ListItemMoodContentBinding binding;

    /**
     * callback must be non-null, which checkNotNullParameter enforces, and view must be a
     * ConstraintLayout that contains every child looked up below.
     */
    public MoodContentItem$ViewHolder(View view, MoodContentCallback callback) {
        super(view);
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Bind the item's views by hand; the first missing one is reported below.
        int missingId = 2131296726;
        ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(view, 2131296726);
        if (deleteButton != null) {
            missingId = 2131296918;
            EditText contentEdit = (EditText) ViewBindings.findChildViewById(view, 2131296918);
            if (contentEdit != null) {
                missingId = R.id.image;
                ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
                if (image != null) {
                    missingId = 2131296994;
                    // This view, and the one checked further down, are required to be present but
                    // are not stored in the binding.
                    if (ViewBindings.findChildViewById(view, 2131296994) != null) {
                        missingId = 2131298198;
                        TextView primaryText = (TextView) ViewBindings.findChildViewById(view, 2131298198);
                        if (primaryText != null) {
                            missingId = 2131298237;
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, 2131298237);
                            if (secondaryText != null) {
                                missingId = 2131298323;
                                TextView tertiaryText = (TextView) ViewBindings.findChildViewById(view, 2131298323);
                                if (tertiaryText != null) {
                                    missingId = 2131298438;
                                    if (ViewBindings.findChildViewById(view, 2131298438) != null) {
                                        // The binding is assigned only on this path, and the throw
                                        // below ends every other path, so both final fields are
                                        // definitely assigned before a normal return.
                                        this.binding = new ListItemMoodContentBinding((ConstraintLayout) view,
                                                deleteButton, contentEdit, image, primaryText, secondaryText,
                                                tertiaryText);
                                        this.clickHandler = new ViewHolderCallback(this, callback);
                                        // The lambda passes this holder rather than a value
                                        // captured now, so the callback sees the holder's state at
                                        // the moment of the click.
                                        deleteButton.setOnClickListener(v -> callback.onDeleteClick(this));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the first id whose lookup
        // returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
