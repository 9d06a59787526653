/*
 * Moshi-mapped sticker package holding a list of WorkStickerShopItemData.Sticker items. Here id
 * has no @Json name and defaults to 0, the other keys are required, and isUnlock is a var so it
 * can change after parsing.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StickerCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "packageId")
    @JvmField val packageId: Long,
    @Json(name = "packageName")
    @JvmField val packageName: String,
    @Json(name = "preview")
    @JvmField val preview: String,
    @Json(name = "isUnlock")
    @JvmField var isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int,
    @Json(name = "stickerList")
    @JvmField val stickerList: List<WorkStickerShopItemData.Sticker>
)
