package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isUnlock is a var so it can change in place. stickerList is required and has no default.
 */
@JsonClass(generateAdapter = true)
data class StickerCategoryData(
    val id: Long = 0,
    @Json(name = "packageId")
    val packageId: Long,
    @Json(name = "packageName")
    val packageName: String,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "isUnlock")
    var isUnlock: Int,
    @Json(name = "isVideoAd")
    val isVideoAd: Int,
    @Json(name = "stickerList")
    val stickerList: List<WorkStickerShopItemData.Sticker>
)
