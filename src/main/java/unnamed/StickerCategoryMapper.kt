package unnamed

import com.dornenex.toxx.data.data.StickerCategoryData

/**
 * A stored sticker category: locked unless isUnlock is 1, unlocked by an ad when isVideoAd is 1;
 * its stickers share its lock and carry its id.
 */
class StickerCategoryMapper : Mapper<StickerCategoryData, StickerCategory>() {
    override fun toModel(from: StickerCategoryData): StickerCategory {
        val product = ProductInfo(from.isUnlock != 1, from.isVideoAd == 1)
        val stickers = from.stickerList.map {
            StickerEntity(it.stickerId, it.thumb, it.image, ProductInfo(product.locked)).apply { pendingId = from.packageId }
        }
        return StickerCategory(from.packageId, from.preview, stickers, product)
    }

    /** The reverse direction is not supported. */
    override fun toData(from: StickerCategory): StickerCategoryData = throw IllegalStateException()
}
