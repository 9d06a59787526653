package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dornenex.toxx.app.settings.password.CreatePasswordFragment;

/**
 * Back click of the password creation screen (ClickHandler2's kind 14): leaves the screen.
 */
public final class CreatePasswordBackClickListener implements View.OnClickListener {
    public final CreatePasswordFragment fragment;

    public CreatePasswordBackClickListener(CreatePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
