package unnamed;

import androidx.lifecycle.Observer;

import com.dornenex.toxx.app.list.mood.MoodListFragment;

/**
 * The mood list's observer of its editing state (MoodListViewModel.editingState, which the edit toggle
 * btnChangeMoodView flips): the exit confirmation is on while editing and off otherwise. Written from its one
 * caller, MoodListFragment, as the first commit hooks it there.
 */
public final class ExitCallbackObserver implements Observer<Boolean> {
    public final MoodListBinding binding;
    public final MoodListFragment.BackPressedCallback onBackPressedCallback;

    public ExitCallbackObserver(MoodListBinding binding, MoodListFragment.BackPressedCallback onBackPressedCallback) {
        this.binding = binding;
        this.onBackPressedCallback = onBackPressedCallback;
    }

    @Override
    public void onChanged(Boolean editing) {
        onBackPressedCallback.setEnabled(editing);
    }
}
