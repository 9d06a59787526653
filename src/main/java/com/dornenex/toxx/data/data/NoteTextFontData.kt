package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id has no default on the wire, so it is 0 when the JSON omits it.
 */
@JsonClass(generateAdapter = true)
data class NoteTextFontData(
    val id: Long = 0,
    @Json(name = "fontId")
    val fontId: Long,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "isUnlock")
    val isUnlock: Int,
    @Json(name = "isVideoAd")
    val isVideoAd: Int
)
