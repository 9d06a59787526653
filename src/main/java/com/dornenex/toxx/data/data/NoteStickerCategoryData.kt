package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id falls back to 0 when absent. isUnlock is a var, so it can change after parsing.
 */
@JsonClass(generateAdapter = true)
data class NoteStickerCategoryData(
    val id: Long = 0,
    @Json(name = "packageId")
    val packageId: Long,
    @Json(name = "packageName")
    val packageName: String,
    @Json(name = "stickerType")
    val stickerType: Int,
    @Json(name = "isUnlock")
    var isUnlock: Int,
    @Json(name = "isVideoAd")
    val isVideoAd: Int,
    @Json(name = "stickerList")
    val stickerList: List<NoteStickerShopItemData.Sticker>
)
