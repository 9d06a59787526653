/*
 * Describes a word classification parsed from JSON, with its categories as a nested list; only id
 * is optional and defaults to 0.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExplorerWordsCategoryData(
    @JvmField val id: Long = 0,
    @Json(name = "classifyId") @JvmField val classifyId: Long,
    @Json(name = "classifyName") @JvmField val classifyName: String,
    @Json(name = "wordType") @JvmField val wordType: Int,
    @Json(name = "categoryList") @JvmField val categoryList: List<Category>
) {
    /**
     * One element of categoryList; every element needs both keys.
     */
    @JsonClass(generateAdapter = true)
    data class Category(
        @Json(name = "categoryId") @JvmField val categoryId: Long,
        @Json(name = "categoryName") @JvmField val categoryName: String
    )
}
