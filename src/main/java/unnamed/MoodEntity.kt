package unnamed

import java.time.OffsetDateTime

/** A mood of a day: its text, when, the mood sticker picked, and its id on the server once synced. */
data class MoodEntity(
    val id: Long,
    val content: String?,
    val date: OffsetDateTime,
    val image: MoodImage,
    val serverId: Long?
) : java.io.Serializable
