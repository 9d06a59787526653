/*
 * Gives typed access to the everyday-words screen: the picture, the text and its container, and
 * the copy, save and share text buttons, under a ConstraintLayout root. The private constructor
 * leaves bind as the only entry point. It resolves six ids in a fixed order, throws on the first
 * one absent, and casts the view it was given to the root type.
 */
package com.dornenex.toxx.app.explorer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/** The binding of fragment_explorer_words_everyday: the day's picture and sentence with copy, save and share. */
public final class FragmentExplorerWordsEverydayBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageContent;
    /**
     * layoutContent wraps the text; it is bound separately from textContent so both can be
     * reached.
     */
    public final LinearLayout layoutContent;
    public final TextView textContent;
    public final TextView textViewCopy;
    public final TextView textViewSave;
    public final TextView textViewShare;

    private FragmentExplorerWordsEverydayBinding(ConstraintLayout rootView, ImageView imageContent, LinearLayout layoutContent,
            TextView textContent, TextView textViewCopy, TextView textViewSave, TextView textViewShare) {
        this.rootView = rootView;
        this.imageContent = imageContent;
        this.layoutContent = layoutContent;
        this.textContent = textContent;
        this.textViewCopy = textViewCopy;
        this.textViewSave = textViewSave;
        this.textViewShare = textViewShare;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentExplorerWordsEverydayBinding bind(View view) {
        // The index of each id here is the index read in the return statement. For example,
        // textViewShare is last at 5 and becomes the last constructor argument.
        int[] ids = {R.id.imageContent, R.id.layoutContent, R.id.textContent, R.id.textViewCopy, R.id.textViewSave, R.id.textViewShare};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Any single missing id fails the whole bind, so a layout without, say,
                // textViewSave cannot yield a partly filled binding.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The given view is not searched for; it is cast directly. Inflating a layout whose root
        // is not a ConstraintLayout fails here.
        return new FragmentExplorerWordsEverydayBinding((ConstraintLayout) view, (ImageView) views[0], (LinearLayout) views[1],
                (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5]);
    }
}
