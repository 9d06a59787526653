/*
 * Gives typed access to the words-characters screen: the category, character and everyday lists
 * and two Space views, under a LinearLayout root. bind is the only entry point, since the
 * constructor is private. It finds all five ids under the given view, throws on the first one that
 * is missing, casts each result to its field type, and uses the given view itself as the root.
 */
package com.dornenex.toxx.app.explorer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornenex.toxx.R;

/** The binding of fragment_explorer_words_characters: the category and character pickers over the words grid, with the spacers
 * that keep room under whichever picker shows last. */
public final class FragmentExplorerWordsCharactersBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView categoryList;
    public final RecyclerView characterList;
    public final RecyclerView everydayList;
    /**
     * Both spacers are plain Space views, with nothing to draw. Callers only change their
     * visibility or size.
     */
    public final Space spaceCategorySubcategory;
    public final Space spaceCategoryString;

    private FragmentExplorerWordsCharactersBinding(LinearLayout rootView, RecyclerView categoryList, RecyclerView characterList,
            RecyclerView everydayList, Space spaceCategorySubcategory, Space spaceCategoryString) {
        this.rootView = rootView;
        this.categoryList = categoryList;
        this.characterList = characterList;
        this.everydayList = everydayList;
        this.spaceCategorySubcategory = spaceCategorySubcategory;
        this.spaceCategoryString = spaceCategoryString;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Because the root is not looked up by id, the view passed in must itself be the layout's
     * LinearLayout. Otherwise the cast in the return throws ClassCastException.
     */
    public static FragmentExplorerWordsCharactersBinding bind(View view) {
        // The positions here fix the casts below: 0 to 2 are the RecyclerViews and 3 and 4 are the
        // Space views.
        int[] ids = {R.id.categoryList, R.id.characterList, R.id.everydayList, R.id.spaceCategorySubcategory, R.id.spaceCategoryString};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // The message carries the missing id's resource name, so a renamed id in the
                // layout points straight at the field.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new FragmentExplorerWordsCharactersBinding((LinearLayout) view, (RecyclerView) views[0], (RecyclerView) views[1],
                (RecyclerView) views[2], (Space) views[3], (Space) views[4]);
    }
}
