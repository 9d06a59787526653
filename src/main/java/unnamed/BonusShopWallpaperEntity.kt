package unnamed

import com.dornenex.toxx.data.data.BonusShopWallpaperData

/** One gold-shop wallpaper; id is its goldProductId, the id redeem sends. */
data class BonusShopWallpaperEntity(val id: Long, val imageUrl: String) {

    class ShopWallpaperFactory {
        fun create(data: BonusShopWallpaperData) = BonusShopWallpaperEntity(data.goldProductId, data.image)
    }
}
