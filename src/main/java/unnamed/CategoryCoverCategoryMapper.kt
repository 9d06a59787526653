package unnamed

import android.graphics.Color
import com.dornenex.toxx.data.data.CategoryCoverCategoryData

/**
 * A stored cover category to the picker's CategoryCover: locked unless isUnlock is 1, unlocked by
 * an ad when isVideoAd is 1; each cover keeps its thumb as preview and its image as full size.
 */
class CategoryCoverCategoryMapper : (CategoryCoverCategoryData) -> CategoryCover {
    override fun invoke(data: CategoryCoverCategoryData) = CategoryCover(
        data.categoryId,
        data.preview,
        CategoryCover.Lock(data.isUnlock != 1, data.isVideoAd == 1),
        data.coverList.map {
            CategoryCoverEntity(it.coverId, data.categoryId, it.thumb, it.cover, Color.parseColor(it.color))
        }
    )
}

fun CategoryCoverCategoryData.toCategoryCover(mapper: CategoryCoverCategoryMapper) = mapper(this)
