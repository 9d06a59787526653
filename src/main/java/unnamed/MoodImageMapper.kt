package unnamed

import com.dornenex.toxx.data.data.MoodImageData

/** A stored mood sticker and the one the picker shows; back to a row of its category. */
class MoodImageMapper : Mapper<MoodImageData, MoodImage>() {
    override fun toModel(from: MoodImageData) = MoodImage(from.moodStickerId, from.moodName, from.stickerImage, from.hint)

    override fun toData(from: MoodImage) = MoodImageData(moodStickerId = from.id, moodName = from.text,
        stickerImage = from.imageUrl, hint = from.hint)
}
