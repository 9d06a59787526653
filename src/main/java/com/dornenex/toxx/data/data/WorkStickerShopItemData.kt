/*
 * Moshi model for a sticker package and its nested stickers; every key except id is required, and
 * id defaults to zero.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isNew is a constructor var, so it can change after parsing and still counts in equals and
 * hashCode.
 */
@JsonClass(generateAdapter = true)
data class WorkStickerShopItemData(
    @JvmField val id: Long = 0,
    @Json(name = "packageId") @JvmField val packageId: Long,
    @Json(name = "packageName") @JvmField val packageName: String,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd") @JvmField val isVideoAd: Int,
    @Json(name = "preview") @JvmField val preview: String,
    @Json(name = "isNew") @JvmField var isNew: Int,
    @Json(name = "stickerList") @JvmField val stickerList: List<Sticker>
) {
    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "stickerId") @JvmField val stickerId: Long,
        @Json(name = "thumb") @JvmField val thumb: String,
        @Json(name = "image") @JvmField val image: String,
        @Json(name = "repTuy") @JvmField val repTuy: String,
    )

    /**
     * Declared in the body, so equals, hashCode and copy leave it out; set it after parsing.
     */
    @JvmField var categoryId: Long = 0
}
