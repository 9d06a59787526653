/*
 * Click listener for a home banner that passes the stored banner to the owning adapter's
 * onBannerClick callback.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClickAction implements View.OnClickListener {
    public final HomeBannerAdapter owner;

    public final HomeBanner item;

    /**
     * Selects the switch branch in onClick, though mode 0 and every other value run the same
     * steps.
     */
    public final int mode;
    public ClickAction(HomeBannerAdapter owner, HomeBanner item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                HomeBannerAdapter owner = this.owner;
                HomeBanner item = this.item;
                // Throws if the owner is null. A null item is skipped, so clicking an unbound
                // banner does nothing and the callback is never read for it.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function1<HomeBanner, Unit> listener = owner.onBannerClick;
                if (item != null) {
                    listener.invoke(item);
                }
                return;
            }
            default: {
                HomeBannerAdapter owner = this.owner;
                HomeBanner item = this.item;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Function1<HomeBanner, Unit> listener = owner.onBannerClick;
                if (item != null) {
                    listener.invoke(item);
                }
                return;
            }
        }
    }
}
