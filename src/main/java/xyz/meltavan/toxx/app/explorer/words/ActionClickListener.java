/*
 * Runs one of two navigation actions on click, chosen by the position given at construction: 0
 * navigates up from the owning fragment and 1 navigates to the words submit destination.
 */
package xyz.meltavan.toxx.app.explorer.words;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import unnamed.NavigationExtensions;
import unnamed.ViewIds;

public final class ActionClickListener implements View.OnClickListener {
    public final int position;
    /**
     * Must be an ExplorerWordsFragment, since it is cast to one on each click.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = position;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                NavigationExtensions.navigate(
                        NavHostFragment.findNavController((ExplorerWordsFragment) owner),
                        ViewIds.dest_explorer_words_submit
                );
            }
        } else {
            NavHostFragment.findNavController((ExplorerWordsFragment) owner).navigateUp();
        }
    }

    public ActionClickListener(int i, Object obj) {
        this.position = i;
        this.owner = obj;
    }
}
