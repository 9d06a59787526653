/*
 * Back-press handler for the sticker shop activity that takes over the back press. It clears the
 * root view's click listener and the view model's checked item.
 */
package unnamed;

import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity;

import androidx.activity.OnBackPressedCallback;
public final class StickerShopBackCallback extends OnBackPressedCallback {
    public final NoteStickerShopActivity activity;

    @Override
    public void handleOnBackPressed() {
        NoteStickerShopActivity activity = this.activity;
        // Clears the root click listener first, then the pack shown in detail.
        activity.binding.getRoot().setOnClickListener(null);
        activity.getViewModel().clearCheckedItem(null);
    }

    public StickerShopBackCallback(NoteStickerShopActivity activity) {
        // Passing true enables the callback at once, so it handles back presses as soon as it is
        // registered.
        super(true);

        this.activity = activity;
    }
}
