package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent id or isVideoAd becomes 0. categoryId, preview, isUnlock and coverList must be present
 * or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class CategoryCoverCategoryData(
    val id: Long = 0,
    @Json(name = "categoryId")
    val categoryId: Long,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "isUnlock")
    val isUnlock: Int,
    @Json(name = "isVideoAd")
    val isVideoAd: Int = 0,
    @Json(name = "coverList")
    val coverList: List<Cover>,
) {
    /**
     * Every Cover field is required, since none has a default.
     */
    @JsonClass(generateAdapter = true)
    data class Cover(
        @Json(name = "coverId")
        val coverId: Long,
        @Json(name = "cover")
        val cover: String,
        @Json(name = "thumb")
        val thumb: String,
        @Json(name = "color")
        val color: String,
    )
}
