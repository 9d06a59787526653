package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * fontId, the names, url and isUnlock are required; isVideoAd falls back to 0 when the key is
 * absent.
 */
@JsonClass(generateAdapter = true)
data class FontData(
    val id: Long = 0,
    @Json(name = "fontId")
    val fontId: Long,
    @Json(name = "fontName")
    val fontName: String,
    @Json(name = "fontFilename")
    val fontFilename: String,
    @Json(name = "url")
    val url: String,
    @Json(name = "isUnlock")
    val isUnlock: Int,
    @Json(name = "isVideoAd")
    val isVideoAd: Int = 0,
)
