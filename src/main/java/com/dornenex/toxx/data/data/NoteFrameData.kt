package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteFrameData(
    val id: Long = 0L,

    @Json(name = "templateId")
    val templateId: Long,

    @Json(name = "name")
    val name: String,

    @Json(name = "preview")
    val preview: String,

    @Json(name = "url")
    val url: String,

    @Json(name = "isUnlock")
    val isUnlock: Int,

    @Json(name = "isVideoAd")
    val isVideoAd: Int,

    @Json(name = "repTuy")
    val repTuy: String
) {
    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode, copy and
     * toString and stays 0 until set.
     */
    var categoryId: Long = 0L
}
