/*
 * Moshi model for how a timer style is laid out: a background image plus text areas for the title,
 * the countdown and an optional goal day. Each area holds its coordinate list, font size, font
 * color and shadow settings as raw values, and nothing here checks their length or range.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerStyleDetailData(
    @Json(name = "image")
    @JvmField val image: String,
    @Json(name = "titleRect")
    @JvmField val titleRect: TitleRect,
    @Json(name = "countdownRect")
    @JvmField val countdownRect: CountdownRect,
    @Json(name = "goalDayRect")
    @JvmField val goalDayRect: GoalDayRect? = null
) {
    @JsonClass(generateAdapter = true)
    data class TitleRect(
        @Json(name = "coordinate")
        @JvmField val coordinate: List<Float>,
        @Json(name = "fontSize")
        @JvmField val fontSize: Int,
        @Json(name = "fontColor")
        @JvmField val fontColor: String,
        @Json(name = "shadowSwitch")
        @JvmField val shadowSwitch: Int,
        @Json(name = "shadowColor")
        @JvmField val shadowColor: String,
    )

    /**
     * Unlike the other two areas, this one gives a font size range through fontMaxSize and
     * fontMinSize instead of a single fontSize.
     */
    @JsonClass(generateAdapter = true)
    data class CountdownRect(
        @Json(name = "coordinate")
        @JvmField val coordinate: List<Float>,
        @Json(name = "fontMaxSize")
        @JvmField val fontMaxSize: Int,
        @Json(name = "fontMinSize")
        @JvmField val fontMinSize: Int,
        @Json(name = "fontColor")
        @JvmField val fontColor: String,
        @Json(name = "shadowSwitch")
        @JvmField val shadowSwitch: Int,
        @Json(name = "shadowColor")
        @JvmField val shadowColor: String
    )

    /**
     * Only this area is optional: goalDayRect is nullable with a null default, so JSON that lacks
     * it or sets it to null still parses, while titleRect and countdownRect must be present.
     */
    @JsonClass(generateAdapter = true)
    data class GoalDayRect(
        @Json(name = "coordinate")
        @JvmField val coordinate: List<Float>,
        @Json(name = "fontSize")
        @JvmField val fontSize: Int,
        @Json(name = "fontColor")
        @JvmField val fontColor: String,
        @Json(name = "shadowSwitch")
        @JvmField val shadowSwitch: Int,
        @Json(name = "shadowColor")
        @JvmField val shadowColor: String,
    )
}
