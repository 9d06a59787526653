package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "layers" key yields an empty list; background and pages are required.
 */
@JsonClass(generateAdapter = true)
data class NoteContentData(
    @Json(name = "background") val background: NoteBackgroundData,
    @Json(name = "layers") val layers: List<NoteLayerData> = listOf(),
    @Json(name = "pages") val pages: Int,
) {
    /**
     * Sealed, so every layer is either Text or Image.
     */
    sealed interface NoteLayerData {

        /**
         * Keys absent from JSON take these defaults, e.g. textSize 14, alpha 1.
         */
        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "text") val text: String,
            @Json(name = "position") val position: List<Float>,
            @Json(name = "font") val font: NoteTextFontData,
            @Json(name = "textColor") val textColor: String,
            @Json(name = "textSize") val textSize: Int = 14,
            @Json(name = "rotation") val rotation: Float = 0f,
            @Json(name = "alpha") val alpha: Float = 1f,
            @Json(name = "alignment") val alignment: String = "start",
            @Json(name = "bold") val bold: Boolean = false,
            @Json(name = "extraLetterSpacingInEms") val extraLetterSpacingInEms: Float = 0f,
            @Json(name = "extraLineSpacingInDp") val extraLineSpacingInDp: Int = 0,
        ) : NoteLayerData

        /**
         * tintable has no default, so JSON must supply it; tint may be null.
         */
        @JsonClass(generateAdapter = true)
        data class Image(
            @Json(name = "position") val position: List<Float>,
            @Json(name = "imageContent") val imageContent: String,
            @Json(name = "rotation") val rotation: Float = 0f,
            @Json(name = "alpha") val alpha: Float = 1f,
            @Json(name = "tintable") val tintable: Boolean,
            @Json(name = "tint") val tint: String? = null,
            @Json(name = "horizontallyFlipped") val horizontallyFlipped: Boolean = false,
        ) : NoteLayerData
    }
}
