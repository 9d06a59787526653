/*
 * Moshi model for a note's saved content: one background, a page count and an ordered list of
 * layers that defaults to empty when absent. Each layer is either Text or Image, and each carries
 * a position list, rotation and alpha, with defaults filling optional fields the JSON leaves out.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteContentData(
    @Json(name = "background") @JvmField val background: NoteBackgroundData,
    @Json(name = "layers") @JvmField val layers: List<NoteLayerData> = listOf(),
    @Json(name = "pages") @JvmField val pages: Int,
) {
    /**
     * Sealed, so every layer is one of the two classes nested here and a when over NoteLayerData
     * can be exhaustive.
     */
    sealed interface NoteLayerData {

        /**
         * Only text, position, font and textColor are required; the rest fall back to size 14, no
         * rotation, full alpha, start alignment, not bold and no extra spacing.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "text") @JvmField val text: String,
            @Json(name = "position") @JvmField val position: List<Float>,
            @Json(name = "font") @JvmField val font: NoteTextFontData,
            @Json(name = "textColor") @JvmField val textColor: String,
            @Json(name = "textSize") @JvmField val textSize: Int = 14,
            @Json(name = "rotation") @JvmField val rotation: Float = 0f,
            @Json(name = "alpha") @JvmField val alpha: Float = 1f,
            @Json(name = "alignment") @JvmField val alignment: String = "start",
            @Json(name = "bold") @JvmField val bold: Boolean = false,
            @Json(name = "extraLetterSpacingInEms") @JvmField val extraLetterSpacingInEms: Float = 0f,
            @Json(name = "extraLineSpacingInDp") @JvmField val extraLineSpacingInDp: Int = 0,
        ) : NoteLayerData

        /**
         * tintable has no default, so it must be supplied, while tint may be null.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "position") @JvmField val position: List<Float>,
            @Json(name = "imageContent") @JvmField val imageContent: String,
            @Json(name = "rotation") @JvmField val rotation: Float = 0f,
            @Json(name = "alpha") @JvmField val alpha: Float = 1f,
            @Json(name = "tintable") @JvmField val tintable: Boolean,
            @Json(name = "tint") @JvmField val tint: String? = null,
            @Json(name = "horizontallyFlipped") @JvmField val horizontallyFlipped: Boolean = false,
        ) : NoteLayerData
    }
}
