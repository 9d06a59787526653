/*
 * Moshi-mapped category record: six scalar keys are required, and noteIdList and notebookIdList
 * default to empty lists when absent, which ServerCategoryDataJsonAdapter tracks with a bitmask.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerCategoryData(
    @Json(name = "diaryId")
    @JvmField val diaryId: Long,
    @Json(name = "diaryName")
    @JvmField val diaryName: String,
    @Json(name = "cover")
    @JvmField val cover: String,
    @Json(name = "coverCategoryId")
    @JvmField val coverCategoryId: Long,
    @Json(name = "coverId")
    @JvmField val coverId: Long,
    @Json(name = "color")
    @JvmField val color: String,
    @Json(name = "noteIdList")
    @JvmField val noteIdList: List<Long> = emptyList(),
    @Json(name = "notebookIdList")
    @JvmField val notebookIdList: List<Long> = emptyList()
)
