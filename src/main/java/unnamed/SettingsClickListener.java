package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dornenex.toxx.R;
import com.dornenex.toxx.app.settings.SettingsFragment;

/**
 * The settings screen's entries: 0 the back area (back to the previous screen), 1 the font entry
 * (the font settings screen, FontSettingsFragment).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            NavHostFragment.findNavController(fragment).navigateUp();
        } else if (kind == 1) {
            NavHostFragment.findNavController(fragment).navigate(R.id.dest_font_settings);
        }
    }
}
