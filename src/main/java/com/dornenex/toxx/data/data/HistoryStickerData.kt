/*
 * Holds one sticker record with thumbnail and image strings and an integer isUnlock, read through
 * a Moshi-generated adapter.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryStickerData(
    @JvmField val id: Long = 0L,
    @Json(name = "stickerId") @JvmField val stickerId: Long,
    @Json(name = "thumb") @JvmField val thumb: String,
    @Json(name = "image") @JvmField val image: String,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int
) {
    /**
     * Because it is declared in the body, it is left out of the data class's equals, hashCode,
     * copy and toString, and it stays 0 until assigned.
     */
    @JvmField var categoryId = 0L
}
