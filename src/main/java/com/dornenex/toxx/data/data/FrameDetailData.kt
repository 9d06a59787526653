/*
 * Holds one frame's layout as read from JSON: a background image, text and sticker areas each
 * placed by a coordinate list, and a type that toRepeatArea turns into an EditOperation. TextArea
 * and Sticker are nested value types with their own Moshi adapters requested through @JsonClass,
 * and downloadUrl is a mutable property set apart from the constructor.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.EditOperation

@JsonClass(generateAdapter = true)
data class FrameDetailData(
    @Json(name = "bgImage")
    @JvmField val bgImage: String,
    @Json(name = "textAreaList")
    @JvmField val textAreaList: List<TextArea>,
    @Json(name = "type")
    @JvmField val type: Int = 1,
    @Json(name = "repeatCoordinate")
    @JvmField val repeatCoordinate: List<Float>? = null,
    @Json(name = "stickerAreaList")
    @JvmField val stickerAreaList: List<Sticker> = emptyList(),
    @Json(name = "stickerShowType")
    @JvmField val stickerShowType: Int = 1
) {

    /**
     * Type 1 needs no coordinates; types 2 and 3 need repeatCoordinate non-null with at least four
     * entries, otherwise !! throws NullPointerException or indexing throws
     * IndexOutOfBoundsException, and any other type throws IllegalArgumentException carrying the
     * type number.
     */
    fun toRepeatArea(): EditOperation = when (type) {
        1 -> EditOperation.EmptyOp
        // Passes entries 0 to 3 in order; after the !! check the val is smart-cast to non-null for
        // the later indexes.
        2 -> EditOperation.ScaleOp(
            repeatCoordinate!![0],
            repeatCoordinate[1],
            repeatCoordinate[2],
            repeatCoordinate[3]
        )

        // Uses only entries 1 and 3, so for [0.1, 0.2, 0.3, 0.4] this yields DuplicateOp(0.2,
        // 0.4).
        3 -> EditOperation.DuplicateOp(
            repeatCoordinate!![1],
            repeatCoordinate[3]
        )

        else -> throw IllegalArgumentException(type.toString())
    }

    @JsonClass(generateAdapter = true)
    data class TextArea(
        @Json(name = "coordinate")
        @JvmField val coordinate: List<Float>,
        @Json(name = "alignment")
        @JvmField val alignment: String = "left",
        @Json(name = "fontId")
        @JvmField val fontId: Long = 0,
        @Json(name = "fontFilename")
        @JvmField val fontFilename: String = "",
        @Json(name = "fontColor")
        @JvmField val fontColor: String,
        @Json(name = "fontSize")
        @JvmField val fontSize: String = "",
        @Json(name = "lineSpacing")
        @JvmField val lineSpacing: String = "",
        @Json(name = "letterSpacing")
        @JvmField val letterSpacing: String = "",
        @Json(name = "isBold")
        @JvmField val isBold: Int = 0,
        @Json(name = "maxWords")
        @JvmField val maxWords: Int,
    )

    @JsonClass(generateAdapter = true)
    data class Sticker(
        @Json(name = "coordinate")
        @JvmField val coordinate: List<Float>,
        @Json(name = "image")
        @JvmField val image: String
    )

    /**
     * Declared in the body, so it is excluded from equals, hashCode, copy and toString, and the
     * adapter assigns it after the object is built.
     */
    @Json(name = "downloadUrl")
    @JvmField var downloadUrl: String? = null
}
