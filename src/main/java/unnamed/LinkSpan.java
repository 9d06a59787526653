package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dornenex.toxx.app.base.ui.PpTosDialog;
import com.dornenex.toxx.app.base.ui.WebViewActivity;

/**
 * Link in the consent text: kind 0 opens the terms of service, kind 1 the privacy policy, in the
 * in-app browser.
 */
public final class LinkSpan extends ClickableSpan {
    public final Context context;
    public final PpTosDialog dialog;
    public final int kind;

    public LinkSpan(Context context, PpTosDialog dialog, int kind) {
        this.context = context;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        String url = kind == 0 ? dialog.settings.getValue() : dialog.settings.getLabel();
        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", url));
    }
}
