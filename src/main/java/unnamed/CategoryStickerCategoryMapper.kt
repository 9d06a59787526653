package unnamed

import com.dornenex.toxx.data.data.CategoryStickerCategoryData

/** A stored category sticker category to the one the edit screen shows: its id, name and stickers. */
class CategoryStickerCategoryMapper : (CategoryStickerCategoryData) -> RecordDetail {
    override fun invoke(data: CategoryStickerCategoryData) = RecordDetail(data.categoryId, data.name,
        data.stickerList.map { RecordEntity(it.stickerId, it.thumb, it.image, StickerSource.DEFAULT, ProductInfo(it.isUnlock != 1, data.isVideoAd == 1)) })
}
