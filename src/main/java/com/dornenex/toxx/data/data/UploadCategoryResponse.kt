/*
 * Moshi model for an upload reply; diaryId reads as zero when the key is missing.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadCategoryResponse(@Json(name = "diaryId") @JvmField val diaryId: Long = 0L)
