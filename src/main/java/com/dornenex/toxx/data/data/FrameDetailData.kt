package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.EditOperation

@JsonClass(generateAdapter = true)
data class FrameDetailData(
    @Json(name = "bgImage")
    val bgImage: String,
    @Json(name = "textAreaList")
    val textAreaList: List<TextArea>,
    @Json(name = "type")
    val type: Int = 1,
    @Json(name = "repeatCoordinate")
    val repeatCoordinate: List<Float>? = null,
    @Json(name = "stickerAreaList")
    val stickerAreaList: List<Sticker> = emptyList(),
    @Json(name = "stickerShowType")
    val stickerShowType: Int = 1
) {

    /**
     * Types 2 and 3 need a non-null repeatCoordinate with at least four entries, or this throws
     * NullPointerException or IndexOutOfBoundsException. Any type other than 1 to 3 throws with
     * the type as the message.
     */
    fun toRepeatArea(): EditOperation = when (type) {
        1 -> EditOperation.EmptyOp
        2 -> EditOperation.ScaleOp(
            repeatCoordinate!![0],
            repeatCoordinate[1],
            repeatCoordinate[2],
            repeatCoordinate[3]
        )

        // Only entries 1 and 3 are read here, but index 3 still requires four entries.
        3 -> EditOperation.DuplicateOp(
            repeatCoordinate!![1],
            repeatCoordinate[3]
        )

        else -> throw IllegalArgumentException(type.toString())
    }

    /**
     * coordinate, fontColor and maxWords are required; every other field takes its declared
     * default when absent.
     */
    @JsonClass(generateAdapter = true)
    data class TextArea(
        @Json(name = "coordinate")
        val coordinate: List<Float>,
        @Json(name = "alignment")
        val alignment: String = "left",
        @Json(name = "fontId")
        val fontId: Long = 0,
        @Json(name = "fontFilename")
        val fontFilename: String = "",
        @Json(name = "fontColor")
        val fontColor: String,
        @Json(name = "fontSize")
        val fontSize: String = "",
        @Json(name = "lineSpacing")
        val lineSpacing: String = "",
        @Json(name = "letterSpacing")
        val letterSpacing: String = "",
        @Json(name = "isBold")
        val isBold: Int = 0,
        @Json(name = "maxWords")
        val maxWords: Int,
    )

    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "coordinate")
        val coordinate: List<Float>,
        @Json(name = "image")
        val image: String
    )

    /**
     * Body property, so it is left out of equals, hashCode and copy, and a copied instance has
     * null here.
     */
    @Json(name = "downloadUrl")
    var downloadUrl: String? = null
}
