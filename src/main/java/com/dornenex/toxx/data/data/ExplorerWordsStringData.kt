/*
 * Describes one word parsed from JSON, with isUnlock as an integer; id defaults to 0.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExplorerWordsStringData(
    @JvmField val id: Long = 0,
    @Json(name = "wordId") @JvmField val wordId: Long,
    @Json(name = "word") @JvmField val word: String,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy.
     */
    @JvmField var parentId: Long = 0
}
