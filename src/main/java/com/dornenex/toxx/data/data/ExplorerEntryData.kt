/*
 * Describes an explorer entry parsed from JSON; moduleId, banner and jumpType are required, and id
 * falls back to 0 when absent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExplorerEntryData(
    @JvmField val id: Long = 0,
    @Json(name = "moduleId") @JvmField val moduleId: Long,
    @Json(name = "banner") @JvmField val banner: String,
    @Json(name = "jumpType") @JvmField val jumpType: Int
)
