package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id falls back to 0 when absent. isNew is a var, so it can change after parsing.
 */
@JsonClass(generateAdapter = true)
data class NoteStickerShopItemData(
    val id: Long = 0,
    @Json(name = "packageId")
    val packageId: Long,
    @Json(name = "packageName")
    val packageName: String,
    @Json(name = "isUnlock")
    val isUnlock: Int,
    @Json(name = "isVideoAd")
    val isVideoAd: Int,
    @Json(name = "borderColor")
    val borderColor: String,
    @Json(name = "buttonColor")
    val buttonColor: String,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "isNew")
    var isNew: Int,
    @Json(name = "stickerList")
    val stickerList: List<Sticker>
) {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var localId: Long = 0


    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "stickerId")
        val stickerId: Long,
        @Json(name = "thumb")
        val thumb: String,
        @Json(name = "image")
        val image: String,
        @Json(name = "repTuy")
        val repTuy: String,
    )
}
