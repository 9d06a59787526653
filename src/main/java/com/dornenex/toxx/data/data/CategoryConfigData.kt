/*
 * Holds one category's settings in Moshi-mapped JSON: its name, the diary ids it groups, its cover
 * and display options, and its server id and sync flags. Because diaries is a Set, duplicate ids
 * in the JSON collapse into one entry.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent keys take the defaults below; name, diaries, coverId, coverCategoryId, coverImageUrl and
 * color have none, so the generated adapter rejects JSON lacking them.
 */
@JsonClass(generateAdapter = true)
data class CategoryConfigData(
    @Json(name = "name")
    @JvmField val name: String,
    @Json(name = "diaries")
    @JvmField val diaries: Set<Long>,
    @Json(name = "coverId")
    @JvmField val coverId: Long,
    @Json(name = "type")
    @JvmField val type: Int = 1,
    @Json(name = "coverCategoryId")
    @JvmField val coverCategoryId: Long,
    @Json(name = "coverImageUrl")
    @JvmField val coverImageUrl: String,
    @Json(name = "color")
    @JvmField val color: Int,
    @Json(name = "view")
    @JvmField val view: Int = 1,
    @Json(name = "order")
    @JvmField val order: Int = 0,
    @Json(name = "usingSticker")
    @JvmField val usingSticker: Boolean = false,
    @Json(name = "serverId")
    @JvmField val serverId: Long? = null,
    @Json(name = "serverImageUrl")
    @JvmField val serverImageUrl: String? = null,
    @Json(name = "requireSync")
    @JvmField val requireSync: Boolean = false,
    @Json(name = "requireSyncImage")
    @JvmField val requireSyncImage: Boolean = false,
    @Json(name = "requireSyncDiaries")
    @JvmField val requireSyncDiaries: Boolean = false,
)
