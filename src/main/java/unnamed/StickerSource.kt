package unnamed

/** Where a category sticker comes from: the server's catalogue or the device. */
enum class StickerSource {
    DEFAULT,
    LOCAL
}
