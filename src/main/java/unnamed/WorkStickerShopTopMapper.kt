package unnamed

import com.dornenex.toxx.data.data.WorkStickerShopTopData

/** The sticker shop's top as the server sends it. */
class WorkStickerShopTopMapper : Mapper<WorkStickerShopTopData, WorkStickerShopContent>() {
    override fun toModel(from: WorkStickerShopTopData) = WorkStickerShopContent(
        from.banner?.let {
            WorkStickerShopBanner(it.bannerId ?: 0, it.preview, it.jumpType ?: 0, it.jumpContent)
        },
        from.classifyList.map { WorkStickerShopCategory(it.classifyId, it.classifyName) }
    )

    /** The reverse direction is not supported. */
    override fun toData(from: WorkStickerShopContent): WorkStickerShopTopData = throw IllegalStateException()
}
