package unnamed

/** A category sticker category; the edit screen marks it by its id. */
class RecordDetail(@JvmField val id: Long)
