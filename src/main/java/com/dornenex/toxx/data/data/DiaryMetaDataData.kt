/*
 * Holds one diary entry's metadata as a Moshi-serializable value: three required fields, id,
 * createTime and updateTime, plus eight with defaults. DiaryMetaDataDataJsonAdapter fills the
 * eight from these declared defaults whenever their JSON keys are absent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * These defaults decide what parsing produces for absent keys: a missing categoryId becomes -1,
 * not 0, and serverId stays null.
 */
@JsonClass(generateAdapter = true)
data class DiaryMetaDataData(
    @Json(name = "id") @JvmField val id: Long,
    @Json(name = "createTime") @JvmField val createTime: Long,
    @Json(name = "updateTime") @JvmField val updateTime: Long,
    @Json(name = "favorite") @JvmField val favorite: Boolean = false,
    @Json(name = "categoryId") @JvmField val categoryId: Long = -1,
    @Json(name = "charCount") @JvmField val charCount: Long = 0,
    @Json(name = "imageUrlMap") @JvmField val imageUrlMap: Map<String, String> = emptyMap(),
    @Json(name = "serverId") @JvmField val serverId: Long? = null,
    @Json(name = "requireSync") @JvmField val requireSync: Boolean = false,
    @Json(name = "requireSyncPreview") @JvmField val requireSyncPreview: Boolean = false,
    @Json(name = "requireSyncCategoryId") @JvmField val requireSyncCategoryId: Boolean = false
)
