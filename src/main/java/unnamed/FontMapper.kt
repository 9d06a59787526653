package unnamed

import com.dornenex.toxx.data.data.FontData

/** A stored font and the one the font list shows: locked unless isUnlock is 1; no URL (the system font) stored as "". */
class FontMapper : Mapper<FontData, FontInfo>() {
    override fun toModel(from: FontData) = FontInfo(
        from.fontId, from.fontName, from.url.ifEmpty { null }, ProductInfo(from.isUnlock != 1, from.isVideoAd == 1)
    )

    override fun toData(from: FontInfo) = FontData(
        fontId = from.id, fontName = from.name, fontFilename = "", url = from.fontUrl.orEmpty(),
        isUnlock = if (from.lock.locked) 0 else 1, isVideoAd = if (from.lock.unlockByAds) 1 else 0
    )
}
