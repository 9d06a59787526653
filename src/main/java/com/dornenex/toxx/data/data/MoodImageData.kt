package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoodImageData(
    val id: Long = 0L,
    @Json(name = "moodStickerId") val moodStickerId: Long,
    @Json(name = "moodName") val moodName: String,
    @Json(name = "stickerImage") val stickerImage: String,
    @Json(name = "hint") val hint: String
) {
    /**
     * Body property, so data-class equality, copy and toString leave it out.
     */
    var pendingId = 0L
}
