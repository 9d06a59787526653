package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id may be absent from the JSON, in which case it becomes 0; any other missing key fails
 * parsing.
 */
@JsonClass(generateAdapter = true)
data class BonusShopWallpaperData(
    val id: Long = 0,
    @Json(name = "wallPaperId")
    val wallPaperId: Long,
    @Json(name = "thumb")
    val thumb: String,
    @Json(name = "image")
    val image: String,
    @Json(name = "goldProductId")
    val goldProductId: Long,
    @Json(name = "goldPrice")
    val goldPrice: Int,
    @Json(name = "isUnlock")
    val isUnlock: Int,
)
