package unnamed

import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData

/** One gold-shop note background; id is its goldProductId, the id redeem sends. */
data class BonusItem(val id: Long, val imageUrl: String, val price: Int, val owned: Boolean) {

    class ShopNoteBackgroundFactory {
        fun create(data: BonusShopNoteBackgroundData) =
            BonusItem(data.goldProductId, data.thumb, data.goldPrice, data.isUnlock == 1)
    }
}
