/*
 * Models the top section of the sticker shop read from JSON: an optional banner plus a list of
 * classifications, each parsed by Moshi-generated adapters.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * banner defaults to null, so a response without it still parses, while classifyList must be
 * present.
 */
@JsonClass(generateAdapter = true)
data class NoteStickerShopTopData(

    @Json(name = "banner")
    @JvmField val banner: Banner? = null,

    @Json(name = "classifyList")
    @JvmField val classifyList: List<Classify>
) {
    /**
     * Every field is nullable with a null default, so any subset of them may be missing from the
     * JSON.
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

    /**
     * Both fields are required and non-null.
     */
    @JsonClass(generateAdapter = true)
    data class Classify(
        @Json(name = "classifyId")
        @JvmField val classifyId: Long,
        @Json(name = "classifyName")
        @JvmField val classifyName: String
    )
}
