/*
 * Moshi-generated adapter model for a sticker; `id` falls back to 0 when absent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerData(
    @JvmField val id: Long = 0,
    @Json(name = "stickerId")
    @JvmField val stickerId: Long,
    @Json(name = "thumb")
    @JvmField val thumb: String,
    @Json(name = "image")
    @JvmField val image: String,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode and copy ignore it.
     */
    @JvmField var localId: Long = 0
}
