/*
 * Describes one bonus-shop wallpaper with its gold product and price, decoded by Moshi from JSON
 * keys matching the property names.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusShopWallpaperData(
    @JvmField val id: Long = 0,
    @Json(name = "wallPaperId")
    @JvmField val wallPaperId: Long,
    @Json(name = "thumb")
    @JvmField val thumb: String,
    @Json(name = "image")
    @JvmField val image: String,
    @Json(name = "goldProductId")
    @JvmField val goldProductId: Long,
    @Json(name = "goldPrice")
    @JvmField val goldPrice: Int,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
)
