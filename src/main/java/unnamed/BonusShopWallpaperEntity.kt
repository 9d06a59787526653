package unnamed

import com.dornenex.toxx.data.data.BonusShopWallpaperData

/** One gold-shop wallpaper; id is its goldProductId, the id redeem sends; price and owned as the shop's row shows them. */
data class BonusShopWallpaperEntity(val id: Long, val imageUrl: String, val price: Int = 0, val owned: Boolean = false) {

    class ShopWallpaperFactory {
        fun create(data: BonusShopWallpaperData) = BonusShopWallpaperEntity(data.goldProductId, data.image, data.goldPrice, data.isUnlock == 1)
    }
}
