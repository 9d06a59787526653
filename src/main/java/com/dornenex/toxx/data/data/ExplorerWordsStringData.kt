package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExplorerWordsStringData(
    val id: Long = 0,
    @Json(name = "wordId") val wordId: Long,
    @Json(name = "word") val word: String,
    @Json(name = "isUnlock") val isUnlock: Int
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode, copy and toString
     * ignore it.
     */
    var extraId: Long = 0
}
