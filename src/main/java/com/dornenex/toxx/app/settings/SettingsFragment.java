/*
 * The settings screen looks up each required child of its inflated view, wires the click listeners
 * and shows the version name. The lookups run in a fixed order, and i2 holds the id of the lookup
 * in progress. So the first missing view ends in a NullPointerException that names it. Once every
 * view is found, the back click area and the font row share SettingsClickListener. The Tos and Pp
 * rows share SettingsLinkClickListener. The version text is taken from versionName.
 */
package com.dornenex.toxx.app.settings;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import com.google.android.material.card.MaterialCardView;
import com.dornenex.toxx.R;

import unnamed.BaseScreen;
import unnamed.ConfigValues;
import unnamed.SettingsClickListener;
import unnamed.SettingsLinkClickListener;

public final class SettingsFragment extends BaseScreen {
    public static final int INSTANCE = 0;
    @Inject
    public ConfigValues binding;
    /**
     * Read only inside onViewCreated, so it must be set before the view is created for the version
     * to show.
     */
    public String versionName;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view's context, passed to the link listeners.
        Context context = view.getContext();
        // i2 is set to each id just before its lookup, so the error at the end names the view that
        // was missing.
        int i2 = R.id.btnSettingsBack;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSettingsBack);
        if (imageView != null) {
            i2 = R.id.textSettingsVersion;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.textSettingsVersion);
            if (textView3 != null) {
                i2 = R.id.textSettingsVersionName;
                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.textSettingsVersionName);
                if (textView4 != null) {
                    i2 = R.id.viewSettings;
                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.viewSettings);
                    if (materialCardView2 != null) {
                        i2 = R.id.viewSettingsBackClickArea;
                        View viewFind = ViewBindings.findChildViewById(view, R.id.viewSettingsBackClickArea);
                        if (viewFind != null) {
                            i2 = R.id.viewSettingsFont;
                            SettingItemView settingItemView = (SettingItemView) ViewBindings.findChildViewById(view, R.id.viewSettingsFont);
                            if (settingItemView != null) {
                                i2 = R.id.viewSettingsPp;
                                SettingItemView settingItemView2 = (SettingItemView) ViewBindings.findChildViewById(view, R.id.viewSettingsPp);
                                if (settingItemView2 != null) {
                                    i2 = R.id.viewSettingsTos;
                                    SettingItemView settingItemView3 = (SettingItemView) ViewBindings.findChildViewById(view, R.id.viewSettingsTos);
                                    if (settingItemView3 != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        // The two rows share one listener class and are told apart
                                        // only by the int: 0 for the back click area, 1 for the
                                        // font row.
                                        viewFind.setOnClickListener(new SettingsClickListener(this, 0));
                                        settingItemView.setOnClickListener(new SettingsClickListener(this, 1));
                                        // The link listeners also take the context;
                                        // viewSettingsTos gets 0 and viewSettingsPp gets 1.
                                        settingItemView3.setOnClickListener(new SettingsLinkClickListener(context, this, 0));
                                        settingItemView2.setOnClickListener(new SettingsLinkClickListener(context, this, 1));
                                        String str = this.versionName;
                                        // A null versionName leaves the version text empty.
                                        textView4.setText(str == null ? null : str);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes fragment_settings as the layout; onViewCreated expects that layout's ids.
     */
    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }
}
