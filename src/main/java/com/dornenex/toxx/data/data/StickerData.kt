package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerData(
    val id: Long = 0,
    @Json(name = "stickerId")
    val stickerId: Long,
    @Json(name = "thumb")
    val thumb: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "isUnlock")
    val isUnlock: Int
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var localId: Long = 0
}
