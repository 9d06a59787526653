/*
 * Holds one note background entry for Moshi, with its thumbnail, gold product id and price, and an
 * integer isUnlock flag.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id has a default (0); a missing value for any other field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class BonusShopNoteBackgroundData(
    @JvmField val id: Long = 0,
    @Json(name = "backgroundId") @JvmField val backgroundId: Long,
    @Json(name = "thumb") @JvmField val thumb: String,
    @Json(name = "goldProductId") @JvmField val goldProductId: Long,
    @Json(name = "goldPrice") @JvmField val goldPrice: Int,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int,
)
