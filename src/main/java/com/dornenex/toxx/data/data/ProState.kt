/*
 * Moshi codegen binds isVip and expiredTs as required keys, and hadVip falls back to 0 when the
 * JSON omits it.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProState(
    @Json(name = "isVip")
    @JvmField val isVip: Int,
    @Json(name = "expiredTs")
    @JvmField val expiredTs: Long,
    @Json(name = "hadVip")
    @JvmField val hadVip: Int = 0
)
