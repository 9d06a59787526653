package unnamed

import android.content.Context
import com.dornenex.toxx.app.bonus.BonusFragment

/** The shop's wallpaper redeem: asks for confirmation (refused beyond the gold), then redeems. */
class RedeemWallpaperListener(private val fragment: BonusFragment, private val context: Context) : (BonusShopWallpaperEntity) -> Unit {
    override fun invoke(wallpaper: BonusShopWallpaperEntity) =
        BonusFragment.showRedeemConfirmation(fragment, context, wallpaper.price) { fragment.viewModel.redeemWallpaper(wallpaper) }
}
