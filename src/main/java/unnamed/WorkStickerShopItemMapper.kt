package unnamed

import com.dornenex.toxx.data.data.WorkStickerShopItemData

/** A stored sticker-shop item: locked unless isUnlock is 1, unlocked by an ad when isVideoAd is 1, new when isNew is 1; its stickers share its lock. */
class WorkStickerShopItemMapper : Mapper<WorkStickerShopItemData, WorkStickerShopItem>() {
    override fun toModel(from: WorkStickerShopItemData): WorkStickerShopItem {
        val product = ProductInfo(from.isUnlock != 1, from.isVideoAd == 1)
        return WorkStickerShopItem(from.packageId, from.packageName, from.preview, from.isNew == 1, product,
            from.stickerList.map { StickerEntity(it.stickerId, it.thumb, it.image, product) })
    }

    /** The reverse direction is not supported. */
    override fun toData(from: WorkStickerShopItem): WorkStickerShopItemData = throw IllegalStateException()
}
