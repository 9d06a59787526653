package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id defaults to 0 when the payload has no id key.
 */
@JsonClass(generateAdapter = true)
data class MoodImageCategoryData(
    val id: Long = 0L,
    @Json(name = "categoryId") val categoryId: Long,
    @Json(name = "categoryPreview") val categoryPreview: String,
    @Json(name = "isUnlock") val isUnlock: Int,
    @Json(name = "isVideoAd") val isVideoAd: Int
)
