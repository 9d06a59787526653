/*
 * Handles a click in a words screen's header through the fragment's NavController, choosing the
 * action by the position fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dornenex.toxx.R;

/**
 * The words screens' header areas: 0 navigates up, 1 opens the submit destination.
 */
public final class WordsClickListener implements View.OnClickListener {
    public final Fragment owner;
    public final int position;

    public WordsClickListener(Fragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Any position other than 0, not only 1, opens the submit destination.
        if (position == 0) {
            NavHostFragment.findNavController(owner).navigateUp();
        } else {
            NavHostFragment.findNavController(owner).navigate(R.id.dest_explorer_words_submit);
        }
    }
}
