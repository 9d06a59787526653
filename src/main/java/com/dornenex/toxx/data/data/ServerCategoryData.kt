package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The id lists fall back to empty when their key is absent, but an explicit null still fails to
 * parse.
 */
@JsonClass(generateAdapter = true)
data class ServerCategoryData(
    @Json(name = "diaryId")
    val diaryId: Long,
    @Json(name = "diaryName")
    val diaryName: String,
    @Json(name = "cover")
    val cover: String,
    @Json(name = "coverCategoryId")
    val coverCategoryId: Long,
    @Json(name = "coverId")
    val coverId: Long,
    @Json(name = "color")
    val color: String,
    @Json(name = "noteIdList")
    val noteIdList: List<Long> = emptyList(),
    @Json(name = "notebookIdList")
    val notebookIdList: List<Long> = emptyList()
)
