package unnamed;

import com.dornenex.toxx.app.note.shop.NoteStickerShopActivity;

import androidx.activity.OnBackPressedCallback;
public final class StickerShopBackCallback extends OnBackPressedCallback {
    public final NoteStickerShopActivity activity;

    @Override
    public void onBackPressed() {
        NoteStickerShopActivity activity = this.activity;
        // Clears the root click listener first, then the search.
        ViewUtils.setClickListener(activity.binding.getRoot(), null);
        activity.getViewModel().clearSearch(null);
    }

    public StickerShopBackCallback(NoteStickerShopActivity activity) {
        // The callback is enabled from creation.
        super(true);

        this.activity = activity;
    }
}
