package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "is..." JSON flags are stored as Int, not Boolean.
 */
@JsonClass(generateAdapter = true)
data class NoteBrushData(
    val id: Long = 0,
    @Json(name = "brushId") val brushId: Long,
    @Json(name = "brushType") val brushType: Int,
    @Json(name = "preview") val preview: String,
    @Json(name = "lineType") val lineType: Int,
    @Json(name = "isSupportColor") val supportColor: Int,
    @Json(name = "url") val url: String,
    @Json(name = "isUnlock") val unlocked: Int,
    @Json(name = "isVideoAd") val videoAd: Int,
    @Json(name = "repTuy") val repTuy: String,
) {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var updateTime: Long = 0L
}
