package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id defaults to 0 when the JSON lacks an "id" key. The remaining fields must be present.
 */
@JsonClass(generateAdapter = true)
data class BonusShopNoteBackgroundData(
    val id: Long = 0,
    @Json(name = "backgroundId") val backgroundId: Long,
    @Json(name = "thumb") val thumb: String,
    @Json(name = "goldProductId") val goldProductId: Long,
    @Json(name = "goldPrice") val goldPrice: Int,
    @Json(name = "isUnlock") val isUnlock: Int,
)
