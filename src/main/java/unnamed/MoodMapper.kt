package unnamed

import com.dornenex.toxx.data.data.MoodData

/** A Mood row and the mood the screens use; the sync flag is the repository's to set, so a mapped row starts false. */
class MoodMapper : Mapper<MoodData, MoodEntity>() {
    override fun toModel(from: MoodData) =
        MoodEntity(from.id, from.content, from.date, MoodImage(from.imageId, from.mood, from.imageUrl, ""), from.serverId)

    override fun toData(from: MoodEntity) = MoodData(
        from.id, from.content, from.date, from.image.id, from.image.imageUrl, from.image.text, from.serverId, false
    )
}
