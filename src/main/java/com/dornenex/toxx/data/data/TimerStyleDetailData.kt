package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only goalDayRect may be missing from the payload, in which case it is null; a missing image,
 * titleRect or countdownRect makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class TimerStyleDetailData(
    @Json(name = "image")
    val image: String,
    @Json(name = "titleRect")
    val titleRect: TitleRect,
    @Json(name = "countdownRect")
    val countdownRect: CountdownRect,
    @Json(name = "goalDayRect")
    val goalDayRect: GoalDayRect? = null
) {
    @JsonClass(generateAdapter = true)
    data class TitleRect(
        @Json(name = "coordinate")
        val coordinate: List<Float>,
        @Json(name = "fontSize")
        val fontSize: Int,
        @Json(name = "fontColor")
        val fontColor: String,
        @Json(name = "shadowSwitch")
        val shadowSwitch: Int,
        @Json(name = "shadowColor")
        val shadowColor: String,
    )

    @JsonClass(generateAdapter = true)
    data class CountdownRect(
        @Json(name = "coordinate")
        val coordinate: List<Float>,
        @Json(name = "fontMaxSize")
        val fontMaxSize: Int,
        @Json(name = "fontMinSize")
        val fontMinSize: Int,
        @Json(name = "fontColor")
        val fontColor: String,
        @Json(name = "shadowSwitch")
        val shadowSwitch: Int,
        @Json(name = "shadowColor")
        val shadowColor: String
    )

    @JsonClass(generateAdapter = true)
    data class GoalDayRect(
        @Json(name = "coordinate")
        val coordinate: List<Float>,
        @Json(name = "fontSize")
        val fontSize: Int,
        @Json(name = "fontColor")
        val fontColor: String,
        @Json(name = "shadowSwitch")
        val shadowSwitch: Int,
        @Json(name = "shadowColor")
        val shadowColor: String,
    )
}
