/*
 * Holds one mood sticker with its name, image string and hint, parsed by a Moshi-generated
 * adapter, with id defaulting to 0.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoodImageData(
    @JvmField val id: Long = 0L,
    @Json(name = "moodStickerId") @JvmField val moodStickerId: Long,
    @Json(name = "moodName") @JvmField val moodName: String,
    @Json(name = "stickerImage") @JvmField val stickerImage: String,
    @Json(name = "hint") @JvmField val hint: String
) {
    /**
     * Set after construction; being a body property, it takes no part in equality or copy.
     */
    @JvmField var categoryId = 0L
}
