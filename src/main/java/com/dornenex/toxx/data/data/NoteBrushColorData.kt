package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id defaults to 0, so JSON without an "id" key still parses.
 */
@JsonClass(generateAdapter = true)
data class NoteBrushColorData(
    val id: Long = 0,
    @Json(name = "colorId") val colorId: Long,
    @Json(name = "color") val color: String,
)
