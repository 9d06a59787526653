/*
 * Pairs a background category id with its name for a Moshi-generated adapter; id defaults to 0
 * when the JSON lacks it.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteBackgroundCategoryData(
    @JvmField val id: Long = 0L,
    @Json(name = "categoryId") @JvmField val categoryId: Long,
    @Json(name = "categoryName") @JvmField val categoryName: String
)
