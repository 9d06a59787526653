package unnamed

import android.text.Layout

/**
 * A diary's content as the work editor builds it and DiaryCacheStore keeps it (article.json, through
 * ArticleFrameMapper): the framed text item and the stickers placed over it, in order.
 */
data class Article(@JvmField val items: List<Item>) {

    sealed class Item {

        /** The frame with its text areas' contents (HTML) and the visibility of its decorations. */
        data class ItemValue(
            @JvmField val frame: FrameDetail,
            @JvmField val contents: List<String>,
            @JvmField val customAreas: List<TextArea?>,
            @JvmField val stickerState: List<Boolean>,
        ) : Item() {

            /** A text area's own font, colour, size and alignment; null values keep the frame's. */
            data class TextArea(
                @JvmField val fontUrl: String?,
                @JvmField val textColor: Int?,
                @JvmField val textSize: Float?,
                @JvmField val alignment: Layout.Alignment?,
            )
        }

        /** A sticker: centre and width as fractions of the sticker layer. */
        data class StickerLayer(
            @JvmField val categoryId: Long,
            @JvmField val source: ImageSource,
            @JvmField val centerX: Float,
            @JvmField val centerY: Float,
            @JvmField val rotation: Float,
            @JvmField val widthPercent: Float,
            @JvmField val flipHorizontally: Boolean,
            @JvmField val flipVertically: Boolean,
        ) : Item()
    }
}

/** A diary's metadata with its article. */
data class DiaryBundle(@JvmField val diary: Diary, @JvmField val article: Article)
