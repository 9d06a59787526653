package unnamed

import android.graphics.Matrix
import android.graphics.Typeface
import android.util.Size
import androidx.annotation.ColorInt

/**
 * Class which works as the sealed class for StickerOperations.
 */
sealed class StickerOperation(val sticker: Sticker? = null) {

    /**
     * Only StickerZIndex and StickerSizeChange accept a null sticker. The other sticker operations
     * require one.
     */
    class StickerZIndex(sticker: Sticker?, val zIndex: Int) : StickerOperation(sticker)

    class StickerAlpha(sticker: Sticker, val alpha: Int) : StickerOperation(sticker)

    class StickerColor(sticker: Sticker, @ColorInt val color: Int) : StickerOperation(sticker)

    /**
     * from and to hold the states on either side of the operation, and either may be null.
     */
    class StickerMatrix(sticker: Sticker, val from: Matrix?, val to: Matrix?) : StickerOperation(sticker)

    class StickerTranslation(sticker: Sticker, val x: Float, val y: Float) : StickerOperation(sticker)

    class StickerPosition(sticker: Sticker, val left: Int, val top: Int) : StickerOperation(sticker)

    class StickerTextStyle(sticker: Sticker,
                           val before: TextStyle?,
                           val after: TextStyle?
    ) : StickerOperation(sticker) {

        class TextStyle(
            val text: String, 
            val size: Float, 
            val typeface: Typeface?, 
            @ColorInt val color: Int, 
            val spacing: Float
        )
    }

    class StickerSizeChange(sticker: Sticker?, val from: Size?, val to: Size?) : StickerOperation(sticker)

    /**
     * Carries no sticker, so sticker is always null here.
     */
    class StickerPayload(val payload: Any?) : StickerOperation()
}
