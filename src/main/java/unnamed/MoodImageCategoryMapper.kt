package unnamed

import com.dornenex.toxx.data.data.MoodImageCategoryData

/** A stored mood sticker category: locked unless isUnlock is 1, unlocked by an ad when isVideoAd is 1. */
class MoodImageCategoryMapper : Mapper<MoodImageCategoryData, MoodImageCategory>() {
    override fun toModel(from: MoodImageCategoryData) =
        MoodImageCategory(from.categoryId, from.categoryPreview, ProductInfo(from.isUnlock != 1, from.isVideoAd == 1))

    override fun toData(from: MoodImageCategory) = MoodImageCategoryData(categoryId = from.id,
        categoryPreview = from.preview, isUnlock = if (from.lock.locked) 0 else 1, isVideoAd = if (from.lock.unlockByAds) 1 else 0)
}
