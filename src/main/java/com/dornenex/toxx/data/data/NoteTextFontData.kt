/*
 * Moshi-mapped note font record: the fontId, preview, url, isUnlock and isVideoAd keys are
 * required, while id has no @Json name and defaults to 0.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteTextFontData(
    @JvmField val id: Long = 0,
    @Json(name = "fontId")
    @JvmField val fontId: Long,
    @Json(name = "preview")
    @JvmField val preview: String,
    @Json(name = "url")
    @JvmField val url: String,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int
)
