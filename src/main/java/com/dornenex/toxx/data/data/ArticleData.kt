package com.dornenex.toxx.data.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleData(
    @Json(name = "layers") val layers: List<Layer>
) {

    sealed class Layer {

        @JsonClass(generateAdapter = true)
        data class Text(
            @Json(name = "frameDetail") val frameDetail: FrameDetailData,
            @Json(name = "contents") val contents: List<String>,
            @Json(name = "customAreas") val customAreas: List<CustomArea>,
            @Json(name = "stickerState") val stickerState: List<Boolean> = emptyList()
        ) : Layer() {

            /**
             * Every field is nullable with a null default, so any key may be missing from the
             * JSON.
             */
            @JsonClass(generateAdapter = true)
            data class CustomArea(
                @Json(name = "fontUrl") val fontUrl: String? = null,
                @Json(name = "textColor") val textColor: Int? = null,
                @Json(name = "textSize") val textSize: Float? = null,
                @Json(name = "alignment") val alignment: String? = null
            )
        }

        @JsonClass(generateAdapter = true)
        data class Sticker(
            @Json(name = "categoryId") val categoryId: Long,
            @Json(name = "imageUrl") val imageUrl: String,
            @Json(name = "centerX") val centerXPercent: Float = 0.5f,
            @Json(name = "centerY") val centerYPercent: Float = 0.5f,
            @Json(name = "rotation") val rotation: Float = 0f,
            @Json(name = "widthPercent") val widthPercent: Float = 0f,
            @Json(name = "flipHorizontally") val flipHorizontally: Boolean = false,
            @Json(name = "flipVertically") val flipVertically: Boolean = false
        ) : Layer()
    }
}
