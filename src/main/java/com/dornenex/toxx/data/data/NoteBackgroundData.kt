package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * bgRepeatCoordinate is required; id alone defaults to 0 when absent.
 */
@JsonClass(generateAdapter = true)
data class NoteBackgroundData(
    val id: Long = 0L,
    @Json(name = "backgroundId") val backgroundId: Long,
    @Json(name = "bgType") val bgType: Int,
    @Json(name = "bgRepeatCoordinate") val bgRepeatCoordinate: List<Float>,
    @Json(name = "thumb") val thumb: String,
    @Json(name = "image") val image: String,
    @Json(name = "isUnlock") val isUnlock: Int,
    @Json(name = "isVideoAd") val isVideoAd: Int
) {
    /**
     * Body property, excluded from equals, hashCode, copy and toString.
     */
    var pendingId = 0L
}
