/*
 * Moshi model for one brush colour: a local id defaulting to 0, plus the JSON colorId and colour
 * string.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteBrushColorData(
    @JvmField val id: Long = 0,
    @Json(name = "colorId") @JvmField val colorId: Long,
    @Json(name = "color") @JvmField val color: String,
)
