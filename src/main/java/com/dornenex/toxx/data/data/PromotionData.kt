package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both home and edit objects must be present. Every inner field defaults to null, so an empty {}
 * is accepted for either one.
 */
@JsonClass(generateAdapter = true)
data class PromotionData(
    @Json(name = "home")
    val home: Home,
    @Json(name = "edit")
    val edit: Edit
) {
    @JsonClass(generateAdapter = true)
    data class Home(
        @Json(name = "popupMsgId")
        val popupMsgId: Long? = null,
        @Json(name = "image")
        val image: String? = null,
        @Json(name = "jumpType")
        val jumpType: Int? = null,
        @Json(name = "jumpContent")
        val jumpContent: String? = null
    )

    /**
     * Edit has the same shape as Home but stays a separate type.
     */
    @JsonClass(generateAdapter = true)
    data class Edit(
        @Json(name = "popupMsgId")
        val popupMsgId: Long? = null,
        @Json(name = "image")
        val image: String? = null,
        @Json(name = "jumpType")
        val jumpType: Int? = null,
        @Json(name = "jumpContent")
        val jumpContent: String? = null
    )
}
