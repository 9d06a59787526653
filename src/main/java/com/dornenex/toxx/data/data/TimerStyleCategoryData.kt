/*
 * Moshi model for a timer style category; categoryId and categoryName are required JSON keys, and
 * id defaults to zero.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerStyleCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "categoryId")
    @JvmField val categoryId: Long,
    @Json(name = "categoryName")
    @JvmField val categoryName: String
)
