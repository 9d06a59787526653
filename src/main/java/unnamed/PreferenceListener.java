package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornenex.toxx.app.settings.UserFragment;

/**
 * Keeps the user screen's cloud-backup and lock icons in step with their preferences
 * ("pref_cloud_backup", and "pref_summer" where the lock code is kept).
 */
public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsBinding binding;
    public final UserFragment fragment;
    public final Context context;

    public PreferenceListener(SettingsBinding binding, UserFragment fragment, Context context) {
        this.binding = binding;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("pref_cloud_backup".equals(key)) {
            fragment.updateCloudBackupIcon(binding, fragment, context);
        } else if ("pref_summer".equals(key)) {
            fragment.updatePasswordLockIcon(binding, context);
        }
    }
}
