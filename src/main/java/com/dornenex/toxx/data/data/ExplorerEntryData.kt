package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Without an id key, id stays 0, while the other three keys are required.
 */
@JsonClass(generateAdapter = true)
data class ExplorerEntryData(
    val id: Long = 0,
    @Json(name = "moduleId") val moduleId: Long,
    @Json(name = "banner") val banner: String,
    @Json(name = "jumpType") val jumpType: Int
)
