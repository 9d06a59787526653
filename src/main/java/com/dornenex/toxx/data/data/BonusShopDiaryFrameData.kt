package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BonusShopDiaryFrameData(
    val id: Long = 0,
    @Json(name = "templateId") val templateId: Long,
    @Json(name = "preview") val preview: String,
    @Json(name = "url") val url: String,
    @Json(name = "templateClassifyId") val templateClassifyId: Long,
    @Json(name = "goldProductId") val goldProductId: Long,
    @Json(name = "goldPrice") val goldPrice: Int,
    @Json(name = "isUnlock") val isUnlock: Int,
)
