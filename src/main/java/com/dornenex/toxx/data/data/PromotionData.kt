/*
 * Moshi-mapped payload with two required objects, home and edit, which carry the same four
 * optional keys: popupMsgId, image, jumpType and jumpContent.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionData(
    @Json(name = "home")
    @JvmField val home: Home,
    @Json(name = "edit")
    @JvmField val edit: Edit
) {
    /**
     * Every field is nullable with a null default, so an empty object {} parses to a Home with all
     * four values null.
     */
    @JsonClass(generateAdapter = true)
    data class Home(
        @Json(name = "popupMsgId")
        @JvmField val popupMsgId: Long? = null,
        @Json(name = "image")
        @JvmField val image: String? = null,
        @Json(name = "jumpType")
        @JvmField val jumpType: Int? = null,
        @Json(name = "jumpContent")
        @JvmField val jumpContent: String? = null
    )

    /**
     * Mirrors Home field for field, so any key missing from the edit object is left null.
     */
    @JsonClass(generateAdapter = true)
    data class Edit(
        @Json(name = "popupMsgId")
        @JvmField val popupMsgId: Long? = null,
        @Json(name = "image")
        @JvmField val image: String? = null,
        @Json(name = "jumpType")
        @JvmField val jumpType: Int? = null,
        @Json(name = "jumpContent")
        @JvmField val jumpContent: String? = null
    )
}
