package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Server reply to an uploaded mood: the id the server gave it.
 */
@JsonClass(generateAdapter = true)
data class UploadMoodResponse(@Json(name = "moodId") @JvmField val moodId: Long)
