/*
 * Moshi model for one note brush, with each JSON key mapped to the field of the same name and id
 * defaulting to 0 when absent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteBrushData(
    @JvmField val id: Long = 0,
    @Json(name = "brushId") @JvmField val brushId: Long,
    @Json(name = "brushType") @JvmField val brushType: Int,
    @Json(name = "preview") @JvmField val preview: String,
    @Json(name = "lineType") @JvmField val lineType: Int,
    @Json(name = "isSupportColor") @JvmField val isSupportColor: Int,
    @Json(name = "url") @JvmField val url: String,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd") @JvmField val isVideoAd: Int,
    @Json(name = "repTuy") @JvmField val repTuy: String,
) {
    /**
     * Declared outside the primary constructor, so equals, hashCode and copy ignore it; it stays 0
     * until assigned.
     */
    @JvmField var categoryId: Long = 0L
}
