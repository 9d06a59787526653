/*
 * Holds one sticker color entry parsed by a Moshi-generated adapter, with id defaulting to 0 when
 * absent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteStickerColorData(
    @JvmField val id: Long = 0,
    @Json(name = "colorId")
    @JvmField val colorId: Long,
    @Json(name = "color")
    @JvmField val color: String
)
