package unnamed

import com.dornenex.toxx.data.data.HistoryCategoryStickerData

/** A used category sticker as kept in HistoryCategorySticker: its thumb is the preview, its image the full size. */
class HistoryCategoryStickerMapper : Mapper<HistoryCategoryStickerData, RecordEntity>() {
    override fun toModel(from: HistoryCategoryStickerData) =
        RecordEntity(from.stickerId, from.thumb, from.image, StickerSource.DEFAULT)

    override fun toData(from: RecordEntity) =
        HistoryCategoryStickerData(stickerId = from.id, image = from.fullSizeImageUrl, thumb = from.previewImageUrl)
}
