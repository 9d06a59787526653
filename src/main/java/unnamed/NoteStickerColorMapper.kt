/*
 * Exposes the injected mapper as a function type, so each sticker color converts through the
 * input's mapWith.
 */
package unnamed

import com.dornenex.toxx.data.data.NoteStickerColorData

class NoteStickerColorMapper(
    val mapper: Mapper<NoteStickerColorData, StickerColor>,
) : (NoteStickerColorData) -> StickerColor {
    override fun invoke(n: NoteStickerColorData) = n.mapWith(mapper)
}
