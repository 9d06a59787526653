package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dornenex.toxx.app.base.ui.WebViewActivity;
import com.dornenex.toxx.app.settings.SettingsFragment;

/**
 * The settings screen's links, as the consent dialog's LinkSpan: kind 0 opens the terms of service,
 * kind 1 the privacy policy, in the in-app browser.
 */
public final class SettingsLinkClickListener implements View.OnClickListener {
    public final Context context;
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsLinkClickListener(Context context, SettingsFragment fragment, int kind) {
        this.context = context;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String url = kind == 0 ? fragment.binding.getValue() : fragment.binding.getLabel();
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }
}
