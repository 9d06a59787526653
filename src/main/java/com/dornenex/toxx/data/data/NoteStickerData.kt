/*
 * Holds a sticker's ids and image strings, mapped to JSON by a Moshi-generated adapter.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteStickerData(
    @JvmField val id: Long = 0,
    @Json(name = "stickerId")
    @JvmField val stickerId: Long,
    @Json(name = "thumb")
    @JvmField val thumb: String,
    @Json(name = "image")
    @JvmField val image: String,
    @Json(name = "repTuy")
    @JvmField val repTuy: String,
) {

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore these fields.
     */
    @JvmField var categoryId = 0L
    @JvmField var tintable = false
}
