/*
 * Holds one sticker category parsed from JSON by a Moshi-generated adapter, with its package
 * details and the stickers in it.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id defaults to 0 when missing; isUnlock is a var, so it can be changed after parsing.
 */
@JsonClass(generateAdapter = true)
data class NoteStickerCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "packageId")
    @JvmField val packageId: Long,
    @Json(name = "packageName")
    @JvmField val packageName: String,
    @Json(name = "stickerType")
    @JvmField val stickerType: Int,
    @Json(name = "isUnlock")
    @JvmField var isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int,
    @Json(name = "stickerList")
    @JvmField val stickerList: List<NoteStickerShopItemData.Sticker>
)
