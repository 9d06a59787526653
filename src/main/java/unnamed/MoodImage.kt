package unnamed

/** A mood sticker: its id on the server, its name (the mood's text), its image and hint. */
data class MoodImage(val id: Long, val text: String, val imageUrl: String, val hint: String) : java.io.Serializable
