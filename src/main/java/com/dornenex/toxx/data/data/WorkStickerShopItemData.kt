package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkStickerShopItemData(
    val id: Long = 0,
    @Json(name = "packageId") val packageId: Long,
    @Json(name = "packageName") val packageName: String,
    @Json(name = "isUnlock") val isUnlock: Int,
    @Json(name = "isVideoAd") val isVideoAd: Int,
    @Json(name = "preview") val preview: String,
    @Json(name = "isNew") var isNew: Int,
    @Json(name = "stickerList") val stickerList: List<Sticker>
) {
    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "stickerId") val stickerId: Long,
        @Json(name = "thumb") val thumb: String,
        @Json(name = "image") val image: String,
        @Json(name = "repTuy") val repTuy: String,
    )

    /**
     * Outside the constructor, so it is left out of equals, hashCode and copy.
     */
    var sortIndex: Long = 0
}
