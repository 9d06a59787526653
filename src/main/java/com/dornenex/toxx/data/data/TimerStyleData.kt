/*
 * Moshi model for one timer style entry; id and isVideoAd default to zero when their keys are
 * absent, and the other keys are required.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerStyleData(
    @JvmField val id: Long = 0,
    @Json(name = "bgId")
    @JvmField val bgId: Long,
    @Json(name = "preview")
    @JvmField val preview: String,
    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,
    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int = 0,
    @Json(name = "url")
    @JvmField val url: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and every copy resets it to
     * zero.
     */
    @JvmField var parentId: Long = 0
}
