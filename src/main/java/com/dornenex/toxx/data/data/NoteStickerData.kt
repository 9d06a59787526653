package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteStickerData(
    val id: Long = 0,
    @Json(name = "stickerId")
    val stickerId: Long,
    @Json(name = "thumb")
    val thumb: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "repTuy")
    val repTuy: String,
) {

    /**
     * Kept out of the constructor, so equals, hashCode and copy ignore these fields.
     */
    var sortIndex = 0L
    var isSelected = false
}
