/*
 * Carries one font's ids, name, file name, url and the integer isUnlock and isVideoAd values as
 * Moshi maps them from JSON; id and isVideoAd fall back to 0 when their keys are absent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FontData(
    @JvmField val id: Long = 0,
    @Json(name = "fontId")
    @JvmField val fontId: Long,
    @Json(name = "fontName")
    @JvmField val fontName: String,
    @Json(name = "fontFilename")
    @JvmField val fontFilename: String,
    @Json(name = "url")
    @JvmField val url: String,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int = 0,
)
