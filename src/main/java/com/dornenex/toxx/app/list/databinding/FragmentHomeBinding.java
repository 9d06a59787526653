/*
 * Gives typed access to the home screen: the create button and its two sub-buttons with their
 * Group, the mode toggle, the content list, the HomeTabs strip and the empty-list placeholder.
 * bind resolves eight child ids under the given view and throws on the first one missing. It casts
 * each child to its field type, wraps the placeholder in its own EmptyViewHomeListBinding, and
 * uses the given view as the ConstraintLayout root. The public constructor also lets a caller
 * assemble the binding from views it already holds, without any lookup.
 */
package com.dornenex.toxx.app.list.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.list.HomeTabs;

/**
 * Binding of fragment_home. getRoot returns the ConstraintLayout passed first.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView btnCreate;
    public final ImageView btnCreateDiary;
    public final ImageView btnCreateNote;
    public final ImageView btnHomeChangeMode;
    /**
     * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
     * references at once.
     */
    public final Group groupCreate;
    public final RecyclerView listHomeContent;
    public final HomeTabs tabLayoutHome;
    /**
     * This is a nested binding rather than a view: the placeholder's FrameLayout is found by id
     * and wrapped in bind, so callers reach the placeholder's parts through it.
     */
    public final EmptyViewHomeListBinding viewHomeListEmpty;

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public FragmentHomeBinding(ConstraintLayout rootLayout, ImageView btnCreate, ImageView btnCreateDiary,
            ImageView btnCreateNote, ImageView btnHomeChangeMode, Group groupCreate, RecyclerView listHomeContent,
            HomeTabs tabLayoutHome, EmptyViewHomeListBinding viewHomeListEmpty) {
        this.rootLayout = rootLayout;
        this.btnCreate = btnCreate;
        this.btnCreateDiary = btnCreateDiary;
        this.btnCreateNote = btnCreateNote;
        this.btnHomeChangeMode = btnHomeChangeMode;
        this.groupCreate = groupCreate;
        this.listHomeContent = listHomeContent;
        this.tabLayoutHome = tabLayoutHome;
        this.viewHomeListEmpty = viewHomeListEmpty;
    }

    public static FragmentHomeBinding bind(View view) {
        // The order must line up with the casts below. Index 6 must be a HomeTabs and index 7 a
        // FrameLayout, or the cast throws.
        int[] ids = {R.id.btnCreate, R.id.btnCreateDiary, R.id.btnCreateNote, R.id.btnHomeChangeMode, R.id.groupCreate,
                R.id.listHomeContent, R.id.tabLayoutHome, R.id.viewHomeListEmpty};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The first absent id aborts bind with its resource name in the message. No
                // partial binding is returned.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The given view is cast, not found, so it must be the layout's ConstraintLayout root.
        // Only views[7] is wrapped rather than stored as it is.
        return new FragmentHomeBinding((ConstraintLayout) view, (ImageView) views[0], (ImageView) views[1],
                (ImageView) views[2], (ImageView) views[3], (Group) views[4], (RecyclerView) views[5],
                (HomeTabs) views[6], new EmptyViewHomeListBinding((FrameLayout) views[7]));
    }
}
