/*
 * Holds one diary frame entry for Moshi, with its template, preview and url, classify id, gold
 * product id and price, and an integer isUnlock flag.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusShopDiaryFrameData(
    @JvmField val id: Long = 0,
    @Json(name = "templateId") @JvmField val templateId: Long,
    @Json(name = "preview") @JvmField val preview: String,
    @Json(name = "url") @JvmField val url: String,
    @Json(name = "templateClassifyId") @JvmField val templateClassifyId: Long,
    @Json(name = "goldProductId") @JvmField val goldProductId: Long,
    @Json(name = "goldPrice") @JvmField val goldPrice: Int,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int,
)
