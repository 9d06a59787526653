/*
 * When c runs, the host's view o becomes visible, sends an accessibility event and asks its View
 * parent to reapply insets. When b runs, o's alpha returns to 1, r receives d(null) and then r is
 * dropped.
 */
package unnamed;

import android.view.View;

public class ShowViewListener extends l43 {

    public final d8 host;

    public ShowViewListener(d8 host) {
        this.host = host;
    }

    @Override
    public void c(View view) {
        this.host.o.setVisibility(0);
        this.host.o.sendAccessibilityEvent(32);
        if (this.host.o.getParent() instanceof View) {
            ((View) this.host.o.getParent()).requestApplyInsets();
        }
    }

    @Override
    public void b(View view) {
        this.host.o.setAlpha(1.0f);
        this.host.r.d(null);
        this.host.r = null;
    }
}
