/*
 * Turns seek bar moves by the user into a font size between 10 and 24. The size is saved under
 * pref_font_size and applied to the sample text.
 */
package com.dornenex.toxx.app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dornenex.toxx.app.settings.databinding.FragmentFontSettingsBinding;
import unnamed.PreferenceUtils;

public final class FontSizeListener implements SeekBar.OnSeekBarChangeListener {
    public final Context context;
    public final FragmentFontSettingsBinding binding;

    public FontSizeListener(Context context, FragmentFontSettingsBinding binding) {
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made from code, such as the initial setProgress, arrive with fromUser false and
        // are skipped.
        if (fromUser) {
            // Progress 0..100 maps linearly to 10..24 sp. For example, 50 gives 10 + 14 * 0.5 =
            // 17.
            float v = 10.0f + (14.0f * (progress / 100.0f));
            SharedPreferences preferences = PreferenceUtils.getPreferences(context);
            preferences.edit().putFloat("pref_font_size", v).apply();
            ((TextView) binding.sampleText).setTextSize(2, v);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
