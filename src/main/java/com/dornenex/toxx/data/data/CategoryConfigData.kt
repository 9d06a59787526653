package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys without defaults (name, diaries, coverId, coverCategoryId, coverImageUrl, color) must be
 * present or parsing fails. Because diaries is a Set, repeated ids collapse to one. Absent
 * serverId and serverImageUrl stay null.
 */
@JsonClass(generateAdapter = true)
data class CategoryConfigData(
    @Json(name = "name")
    val name: String,
    @Json(name = "diaries")
    val diaries: Set<Long>,
    @Json(name = "coverId")
    val coverId: Long,
    @Json(name = "type")
    val type: Int = 1,
    @Json(name = "coverCategoryId")
    val coverCategoryId: Long,
    @Json(name = "coverImageUrl")
    val coverImageUrl: String,
    @Json(name = "color")
    val color: Int,
    @Json(name = "view")
    val view: Int = 1,
    @Json(name = "order")
    val order: Int = 0,
    @Json(name = "usingSticker")
    val usingSticker: Boolean = false,
    @Json(name = "serverId")
    val serverId: Long? = null,
    @Json(name = "serverImageUrl")
    val serverImageUrl: String? = null,
    @Json(name = "requireSync")
    val requireSync: Boolean = false,
    @Json(name = "requireSyncImage")
    val requireSyncImage: Boolean = false,
    @Json(name = "requireSyncDiaries")
    val requireSyncDiaries: Boolean = false,
)
