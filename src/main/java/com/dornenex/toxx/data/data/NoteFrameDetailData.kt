/*
 * Describes a frame layout: a background image with its type, repeat coordinates that default to
 * an empty list, and lists of text and sticker layers. Each layer carries coordinates, rotation,
 * opacity and a layerIndex. Moshi generates adapters for the outer class and both nested classes.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NoteFrameDetailData(

    @Json(name = "bgImage")
    @JvmField val bgImage: String,

    @Json(name = "bgType")
    @JvmField val bgType: Int,

    @Json(name = "bgRepeatCoordinate")
    @JvmField val bgRepeatCoordinate: List<Float> = emptyList(),

    @Json(name = "textList")
    @JvmField val textList: List<Text>,

    @Json(name = "stickerList")
    @JvmField val stickerList: List<Sticker>
) {

    /**
     * A text layer whose font size, line spacing and letter spacing arrive as nullable strings.
     * When absent, fontId defaults to 0 and the other nullable fields default to null. The text,
     * coordinate, alignment, fontColor, isBold, maxWords, rotation, opacity and layerIndex fields
     * are required.
     */
    @JsonClass(generateAdapter = true)
    data class Text(

        @Json(name = "text")
        @JvmField val text: String,

        @Json(name = "coordinate")
        @JvmField val coordinate: List<Float>,

        @Json(name = "alignment")
        @JvmField val alignment: String,

        @Json(name = "fontId")
        @JvmField val fontId: Long? = 0L,

        @Json(name = "fontFilename")
        @JvmField val fontFilename: String? = null,

        @Json(name = "fontColor")
        @JvmField val fontColor: String,

        @Json(name = "fontSize")
        @JvmField val fontSize: String? = null,

        @Json(name = "lineSpacing")
        @JvmField val lineSpacing: String? = null,

        @Json(name = "letterSpacing")
        @JvmField val letterSpacing: String? = null,

        @Json(name = "isBold")
        @JvmField val isBold: Int,

        @Json(name = "maxWords")
        @JvmField val maxWords: Int,

        @Json(name = "rotation")
        @JvmField val rotation: Int,

        @Json(name = "opacity")
        @JvmField val opacity: Float,

        @Json(name = "layerIndex")
        @JvmField val layerIndex: Int
    )

    /**
     * An image layer in which every field is required; isSupportBlendMode is held as an Int rather
     * than a Boolean.
     */
    @JsonClass(generateAdapter = true)
    data class Sticker(

        @Json(name = "coordinate")
        @JvmField val coordinate: List<Float>,

        @Json(name = "image")
        @JvmField val image: String,

        @Json(name = "rotation")
        @JvmField val rotation: Int,

        @Json(name = "opacity")
        @JvmField val opacity: Float,

        @Json(name = "isSupportBlendMode")
        @JvmField val isSupportBlendMode: Int,

        @Json(name = "layerIndex")
        @JvmField val layerIndex: Int
    )
}
