package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * banner stays null when absent or null, while classifyList is required.
 */
@JsonClass(generateAdapter = true)
data class NoteStickerShopTopData(

    @Json(name = "banner")
    val banner: Banner? = null,

    @Json(name = "classifyList")
    val classifyList: List<Classify>
) {
    /**
     * Every field is optional, so an empty object yields a Banner of all nulls.
     */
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
        val classifyName: String
    )
}
