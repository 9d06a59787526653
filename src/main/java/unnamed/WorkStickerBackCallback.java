package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.dornenex.toxx.app.work.shop.WorkStickerShopActivity;

/** Back while the work sticker shop shows a pack's detail: the detail closes (the shop's StickerShopBackCallback). */
public final class WorkStickerBackCallback extends OnBackPressedCallback {
    public final WorkStickerShopActivity activity;

    public WorkStickerBackCallback(WorkStickerShopActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.binding.getRoot().setOnClickListener(null);
        activity.getViewModel().clearCheckedItem(null);
    }
}
