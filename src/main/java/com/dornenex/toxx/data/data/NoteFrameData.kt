/*
 * A frame template entry parsed by a Moshi-generated adapter; id defaults to 0 when absent, and
 * every other constructor field is required.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteFrameData(
    @JvmField val id: Long = 0L,

    @Json(name = "templateId")
    @JvmField val templateId: Long,

    @Json(name = "name")
    @JvmField val name: String,

    @Json(name = "preview")
    @JvmField val preview: String,

    @Json(name = "url")
    @JvmField val url: String,

    @Json(name = "isUnlock")
    @JvmField val isUnlock: Int,

    @Json(name = "isVideoAd")
    @JvmField val isVideoAd: Int,

    @Json(name = "repTuy")
    @JvmField val repTuy: String
) {
    /**
     * Declared in the body rather than the constructor, so data-class equals, hashCode, copy and
     * toString leave it out; it starts at 0.
     */
    @JvmField var categoryId: Long = 0L
}
