/*
 * A category entry whose id defaults to 0 when absent, while categoryId and categoryName must come
 * from the JSON.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteFrameCategoryData(
    @JvmField val id: Long = 0,

    @Json(name = "categoryId")
    @JvmField val categoryId: Long,

    @Json(name = "categoryName")
    @JvmField val categoryName: String
)
