package unnamed

/** True for the history entry of the same sticker, so a re-used sticker moves to the front. */
class SameStickerPredicate(private val sticker: StickerEntity) : (StickerEntity) -> Boolean {
    override fun invoke(other: StickerEntity): Boolean = other.id == sticker.id
}
