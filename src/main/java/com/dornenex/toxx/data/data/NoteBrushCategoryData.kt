/*
 * Moshi model for one brush category; isFirstCategory lies outside the constructor, so equals,
 * hashCode and copy ignore it.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteBrushCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "categoryId") @JvmField val categoryId: Long,
    @Json(name = "categoryName") @JvmField val categoryName: String,
) {
    @JvmField var isFirstCategory: Boolean = false
}
