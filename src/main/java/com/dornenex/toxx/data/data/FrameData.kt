/*
 * Describes a frame entry with its category, preview, tpType, unlock values and the FrameItemData
 * list it contains, mapped from JSON by Moshi.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrameData(
    @JvmField val id: Long = 0,
    @Json(name = "categoryId")
    @JvmField val categoryId: Long,
    @Json(name = "preview")
    @JvmField val preview: String,
    @Json(name = "tpType")
    @JvmField val tpType: Int,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int = 0,
    @Json(name = "templateList")
    @JvmField val templateList: List<FrameItemData>,
) {
    /**
     * Body property starting at 0L and meant to be assigned after creation; being outside the
     * constructor, it takes no part in equals, hashCode, copy or toString.
     */
    @JvmField var parentId: Long = 0L
}
