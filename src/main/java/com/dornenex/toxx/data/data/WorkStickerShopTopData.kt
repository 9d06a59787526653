/*
 * Moshi models for the sticker shop top payload: an optional banner and a list of categories, read
 * by generated adapters.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * classifyList has no default, so JSON lacking it fails to parse, while a missing banner becomes
 * null.
 */
@JsonClass(generateAdapter = true)
data class WorkStickerShopTopData(
    @Json(name = "banner")
    @JvmField val banner: Banner? = null,
    @Json(name = "classifyList")
    @JvmField val classifyList: List<Classify>,
) {

    /**
     * All fields default to null, so an empty banner object still parses.
     */
    @JsonClass(generateAdapter = true)
    data class Banner(
        @Json(name = "bannerId")
        @JvmField val bannerId: Long? = null,
        @Json(name = "preview")
        @JvmField val preview: String? = null,
        @Json(name = "jumpType")
        @JvmField val jumpType: Int? = null,
        @Json(name = "jumpContent")
        @JvmField val jumpContent: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Classify(
        @Json(name = "classifyId")
        @JvmField val classifyId: Long,
        @Json(name = "classifyName")
        @JvmField val classifyName: String,
    )
}
