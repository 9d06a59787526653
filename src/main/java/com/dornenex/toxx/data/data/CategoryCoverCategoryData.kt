/*
 * Models one JSON group of category covers, with its unlock and video-ad flags held as integers
 * and a list of nested Cover entries. Each Cover carries its image, thumbnail and color as
 * strings.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryCoverCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "categoryId")
    @JvmField val categoryId: Long,
    @Json(name = "preview")
    @JvmField val preview: String,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int = 0,
    @Json(name = "coverList")
    @JvmField val coverList: List<Cover>,
) {
    /**
     * No field here has a default, so a cover missing any key fails to decode.
     */
    @JsonClass(generateAdapter = true)
    data class Cover(
        @Json(name = "coverId")
        @JvmField val coverId: Long,
        @Json(name = "cover")
        @JvmField val cover: String,
        @Json(name = "thumb")
        @JvmField val thumb: String,
        @Json(name = "color")
        @JvmField val color: String,
    )
}
