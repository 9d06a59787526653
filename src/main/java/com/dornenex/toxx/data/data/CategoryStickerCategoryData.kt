package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent id or isVideoAd becomes 0. Every other key, including stickerList, must be present.
 */
@JsonClass(generateAdapter = true)
data class CategoryStickerCategoryData(
    val id: Long = 0,
    @Json(name = "categoryId")
    val categoryId: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "isUnlock")
    val isUnlock: Int,
    @Json(name = "isVideoAd")
    val isVideoAd: Int = 0,
    @Json(name = "stickerList")
    val stickerList: List<Sticker>,
) {
    /**
     * Each sticker carries its own isUnlock, separate from the category's.
     */
    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "stickerId")
        val stickerId: Long,
        @Json(name = "image")
        val image: String,
        @Json(name = "thumb")
        val thumb: String,
        @Json(name = "isUnlock")
        val isUnlock: Int,
    )
}
