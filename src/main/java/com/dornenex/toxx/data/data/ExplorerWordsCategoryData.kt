package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * categoryList is required and cannot be JSON null.
 */
@JsonClass(generateAdapter = true)
data class ExplorerWordsCategoryData(
    val id: Long = 0,
    @Json(name = "classifyId") val classifyId: Long,
    @Json(name = "classifyName") val classifyName: String,
    @Json(name = "wordType") val wordType: Int,
    @Json(name = "categoryList") val categoryList: List<Category>
) {
    /**
     * Has its own generated adapter, which is used for each categoryList element.
     */
    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "categoryId") val categoryId: Long,
        @Json(name = "categoryName") val categoryName: String
    )
}
