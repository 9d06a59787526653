/*
 * Pairs a category id and name read from JSON through Moshi, with id taking 0 when the JSON omits
 * it.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FrameCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "classifyId")
    @JvmField val classifyId: Long,
    @Json(name = "classifyName")
    @JvmField val classifyName: String,
)
