package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only id, createTime and updateTime must be present in JSON. Every other field falls back to its
 * declared default, and categoryId falls back to -1, not 0.
 */
@JsonClass(generateAdapter = true)
data class DiaryMetaDataData(
    @Json(name = "id") val id: Long,
    @Json(name = "createTime") val createTime: Long,
    @Json(name = "updateTime") val updateTime: Long,
    @Json(name = "favorite") val favorite: Boolean = false,
    @Json(name = "categoryId") val categoryId: Long = -1,
    @Json(name = "charCount") val charCount: Long = 0,
    @Json(name = "imageUrlMap") val imageUrlMap: Map<String, String> = emptyMap(),
    @Json(name = "serverId") val serverId: Long? = null,
    @Json(name = "requireSync") val requireSync: Boolean = false,
    @Json(name = "requireSyncPreview") val requireSyncPreview: Boolean = false,
    @Json(name = "requireSyncCategoryId") val requireSyncCategoryId: Boolean = false
)
