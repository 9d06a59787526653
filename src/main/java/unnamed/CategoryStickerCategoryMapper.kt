package unnamed

import com.dornenex.toxx.data.data.CategoryStickerCategoryData

/** A stored category sticker category to the one the edit screen marks by its id. */
class CategoryStickerCategoryMapper : (CategoryStickerCategoryData) -> RecordDetail {
    override fun invoke(data: CategoryStickerCategoryData) = RecordDetail(data.categoryId)
}
