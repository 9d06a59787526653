/*
 * Describes one note background with an integer type, a list of Float repeat coordinates,
 * thumbnail and image strings, and integer isUnlock and isVideoAd values, parsed by a
 * Moshi-generated adapter.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteBackgroundData(
    @JvmField val id: Long = 0L,
    @Json(name = "backgroundId") @JvmField val backgroundId: Long,
    @Json(name = "bgType") @JvmField val bgType: Int,
    @Json(name = "bgRepeatCoordinate") @JvmField val bgRepeatCoordinate: List<Float>,
    @Json(name = "thumb") @JvmField val thumb: String,
    @Json(name = "image") @JvmField val image: String,
    @Json(name = "isUnlock") @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd") @JvmField val isVideoAd: Int
) {
    /**
     * Not a constructor parameter, so two backgrounds that differ only here still compare equal,
     * and the value starts at 0.
     */
    @JvmField var categoryId = 0L
}
