/*
 * Models an article as a list of layers that Moshi reads from and writes to JSON, where each layer
 * is either a text layer or a sticker. Text layers require frameDetail, contents and customAreas,
 * and stickerState falls back to an empty list. Stickers require categoryId and imageUrl and
 * default all other fields.
 */
package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleData(
    @Json(name = "layers") @JvmField val layers: List<Layer>
) {

    sealed class Layer {

        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "frameDetail") @JvmField val frameDetail: FrameDetailData,
            @Json(name = "contents") @JvmField val contents: List<String>,
            @Json(name = "customAreas") @JvmField val customAreas: List<CustomArea>,
            @Json(name = "stickerState") @JvmField val stickerState: List<Boolean> = emptyList()
        ) : Layer() {

            /**
             * Every field is nullable and defaults to null, so an empty JSON object yields an area
             * with all four fields null.
             */
            @JsonClass(generateAdapter = true)
            data class CustomArea(
                @Json(name = "fontUrl") @JvmField val fontUrl: String? = null,
                @Json(name = "textColor") @JvmField val textColor: Int? = null,
                @Json(name = "textSize") @JvmField val textSize: Float? = null,
                @Json(name = "alignment") @JvmField val alignment: String? = null
            )
        }

        /**
         * The JSON keys centerX and centerY map to centerXPercent and centerYPercent, which
         * default to 0.5f when absent; rotation and widthPercent default to 0f.
         */
        @JsonClass(generateAdapter = true)
        data class Sticker(
            @Json(name = "categoryId") @JvmField val categoryId: Long,
            @Json(name = "imageUrl") @JvmField val imageUrl: String,
            @Json(name = "centerX") @JvmField val centerXPercent: Float = 0.5f,
            @Json(name = "centerY") @JvmField val centerYPercent: Float = 0.5f,
            @Json(name = "rotation") @JvmField val rotation: Float = 0f,
            @Json(name = "widthPercent") @JvmField val widthPercent: Float = 0f,
            @Json(name = "flipHorizontally") @JvmField val flipHorizontally: Boolean = false,
            @Json(name = "flipVertically") @JvmField val flipVertically: Boolean = false
        ) : Layer()
    }
}
