package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * banner may be absent and parses to null, but classifyList has no default, so a payload without
 * it fails to parse.
 */
@JsonClass(generateAdapter = true)
data class WorkStickerShopTopData(
    @Json(name = "banner")
    val banner: Banner? = null,
    @Json(name = "classifyList")
    val classifyList: List<Classify>,
) {

    @JsonClass(generateAdapter = true)
    data class Banner(
        @Json(name = "bannerId")
        val bannerId: Long? = null,
        @Json(name = "preview")
        val preview: String? = null,
        @Json(name = "jumpType")
        val jumpType: Int? = null,
        @Json(name = "jumpContent")
        val jumpContent: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Classify(
        @Json(name = "classifyId")
        val classifyId: Long,
        @Json(name = "classifyName")
        val classifyName: String,
    )
}
