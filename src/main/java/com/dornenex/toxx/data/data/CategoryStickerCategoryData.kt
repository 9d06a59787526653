/*
 * Models one JSON group of stickers with a name, integer unlock and video-ad flags, and a list of
 * nested Sticker entries. Each Sticker keeps its own unlock flag beside the group's.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent id and isVideoAd keys fall back to 0; every other key is required.
 */
@JsonClass(generateAdapter = true)
data class CategoryStickerCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "categoryId")
    @JvmField val categoryId: Long,
    @Json(name = "name")
    @JvmField val name: String,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int = 0,
    @Json(name = "stickerList")
    @JvmField val stickerList: List<Sticker>,
) {
    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "stickerId")
        @JvmField val stickerId: Long,
        @Json(name = "image")
        @JvmField val image: String,
        @Json(name = "thumb")
        @JvmField val thumb: String,
        @Json(name = "isUnlock")
        @JvmField val isUnlock: Int,
    )
}
