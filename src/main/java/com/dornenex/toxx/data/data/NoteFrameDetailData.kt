package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * bgRepeatCoordinate is the only optional field and becomes an empty list when absent; a JSON null
 * is still rejected because the type is non-null.
 */
@JsonClass(generateAdapter = true)
data class NoteFrameDetailData(

    @Json(name = "bgImage")
    val bgImage: String,

    @Json(name = "bgType")
    val bgType: Int,

    @Json(name = "bgRepeatCoordinate")
    val bgRepeatCoordinate: List<Float> = emptyList(),

    @Json(name = "textList")
    val textList: List<Text>,

    @Json(name = "stickerList")
    val stickerList: List<Sticker>
) {

    /**
     * fontId is 0 when absent but null when the JSON sends null; fontFilename, fontSize,
     * lineSpacing and letterSpacing are null either way.
     */
    @JsonClass(generateAdapter = true)
    data class Text(

        @Json(name = "text")
        val text: String,

        @Json(name = "coordinate")
        val coordinate: List<Float>,

        @Json(name = "alignment")
        val alignment: String,

        @Json(name = "fontId")
        val fontId: Long? = 0L,

        @Json(name = "fontFilename")
        val fontFilename: String? = null,

        @Json(name = "fontColor")
        val fontColor: String,

        @Json(name = "fontSize")
        val fontSize: String? = null,

        @Json(name = "lineSpacing")
        val lineSpacing: String? = null,

        @Json(name = "letterSpacing")
        val letterSpacing: String? = null,

        @Json(name = "isBold")
        val isBold: Int,

        @Json(name = "maxWords")
        val maxWords: Int,

        @Json(name = "rotation")
        val rotation: Int,

        @Json(name = "opacity")
        val opacity: Float,

        @Json(name = "layerIndex")
        val layerIndex: Int
    )

    /**
     * Every field is required, so a missing or null value fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class Sticker(

        @Json(name = "coordinate")
        val coordinate: List<Float>,

        @Json(name = "image")
        val image: String,

        @Json(name = "rotation")
        val rotation: Int,

        @Json(name = "opacity")
        val opacity: Float,

        @Json(name = "isSupportBlendMode")
        val isSupportBlendMode: Int,

        @Json(name = "layerIndex")
        val layerIndex: Int
    )
}
