/*
 * Describes a mood image category with a preview string and integer isUnlock and isVideoAd values,
 * built by a Moshi-generated adapter; only id may be missing, and it then defaults to 0.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MoodImageCategoryData(
    @JvmField val id: Long = 0L,
    @Json(name = "categoryId") @JvmField val categoryId: Long,
    @Json(name = "categoryPreview") @JvmField val categoryPreview: String,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd") @JvmField val isVideoAd: Int
)
