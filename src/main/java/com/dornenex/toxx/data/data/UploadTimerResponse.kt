package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Server reply to an uploaded timer: the id the server gave it.
 */
@JsonClass(generateAdapter = true)
data class UploadTimerResponse(@Json(name = "countdownId") @JvmField val countdownId: Long)
