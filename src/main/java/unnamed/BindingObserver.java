package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Pair;

/**
 * Shows SyncSettings.userData on the user screen: the number of diaries and notes and the number
 * of characters written in them (UpdateUserData counts both).
 */
public final class BindingObserver implements Observer<Pair<Integer, Long>> {
    public final SettingsBinding binding;

    public BindingObserver(SettingsBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChanged(Pair<Integer, Long> userData) {
        binding.textUserDiaryCountValue.setText(String.valueOf(userData.getFirst()));
        binding.textUserWordCountValue.setText(String.valueOf(userData.getSecond()));
    }
}
