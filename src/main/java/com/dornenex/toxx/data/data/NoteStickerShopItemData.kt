/*
 * Describes one sticker shop package read from JSON through Moshi-generated adapters: its package
 * details, display colors, preview, unlock and new flags, and its nested Sticker entries.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id has a default; every other constructor property must be present and non-null in the
 * JSON, or parsing fails.
 */
@JsonClass(generateAdapter = true)
data class NoteStickerShopItemData(
    @JvmField val id: Long = 0,
    @Json(name = "packageId")
    @JvmField val packageId: Long,
    @Json(name = "packageName")
    @JvmField val packageName: String,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int,
    @Json(name = "borderColor")
    @JvmField val borderColor: String,
    @Json(name = "buttonColor")
    @JvmField val buttonColor: String,
    @Json(name = "preview")
    @JvmField val preview: String,
    @Json(name = "isNew")
    @JvmField var isNew: Int,
    @Json(name = "stickerList")
    @JvmField val stickerList: List<Sticker>
) {

    /**
     * This is not a constructor parameter, so it starts at 0 and is assigned after construction.
     */
    @JvmField var categoryId: Long = 0


    /**
     * Also used as the element type of NoteStickerCategoryData.stickerList; all four fields are
     * required.
     */
    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "stickerId")
        @JvmField val stickerId: Long,
        @Json(name = "thumb")
        @JvmField val thumb: String,
        @Json(name = "image")
        @JvmField val image: String,
        @Json(name = "repTuy")
        @JvmField val repTuy: String,
    )
}
