/*
 * Click listener that closes its StickerShopItemDetailView owner by invoking the function returned
 * from getOnClose.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class CloseButtonClickListener implements View.OnClickListener {
    public final StickerShopItemDetailView owner;
    public final int clickType;

    @Override
    public final void onClick(View view) {
        // Both branches run the same code, so every clickType value closes the owner; the not-null
        // check throws if owner is null.
        switch (clickType) {
            case 0: {
                StickerShopItemDetailView detailView = this.owner;
                Intrinsics.checkNotNullParameter(detailView, "this$0");
                detailView.getOnClose().invoke();
                break;
            }

            default: {
                StickerShopItemDetailView detailView = this.owner;
                Intrinsics.checkNotNullParameter(detailView, "this$0");
                detailView.getOnClose().invoke();
                break;
            }
        }
    }

    public CloseButtonClickListener(StickerShopItemDetailView owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }


}
