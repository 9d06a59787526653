/*
 * Gives typed access to the terms dialog's root and its four children, so callers read fields
 * instead of looking views up. The constructor is private, so bind is the only way to build one:
 * it finds the four ids under the given view, stops on the first one that is missing, and casts
 * the given view itself to the root LinearLayout.
 */
package com.dornenex.toxx.app.base.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/**
 * Binding of dialog_pp_tos: the terms text with its two links, the contact line and the two buttons.
 */
public final class DialogPpTosBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView content;
    public final TextView email;
    public final Button accept;
    public final Button reject;

    private DialogPpTosBinding(LinearLayout rootView, TextView content, TextView email, Button accept, Button reject) {
        this.rootView = rootView;
        this.content = content;
        this.email = email;
        this.accept = accept;
        this.reject = reject;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogPpTosBinding bind(View view) {
        // This id order must match the constructor's view order: views[0] becomes content and
        // views[3] becomes reject, so reordering one side without the other swaps fields or fails
        // a cast.
        int[] ids = {R.id.textPpTosContent, R.id.textPpTosEmail, R.id.btnPpTosAccept, R.id.btnPpTosReject};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The first missing id ends the lookup, and its resource name goes into the
                // message.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new DialogPpTosBinding((LinearLayout) view, (TextView) views[0], (TextView) views[1],
                (Button) views[2], (Button) views[3]);
    }
}
