/*
 * Models sticker edits as a closed set of operation types, each holding the affected sticker and
 * the values that edit needs. Some types hold a before and after pair, others hold one new value.
 * JvmField exposes each field directly to Java callers.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Typeface
import android.util.Size
import androidx.annotation.ColorInt
import com.xiaopo.flying.sticker.Sticker

/**
 * Class which works as the sealed class for StickerOperations.
 */
sealed class StickerOperation(@JvmField val sticker: Sticker? = null) {

    /**
     * Only this type and StickerSizeChange accept a null sticker; StickerPayload never sets one.
     */
    class StickerZIndex(sticker: Sticker?, @JvmField val zIndex: Int) : StickerOperation(sticker)

    class StickerAlpha(sticker: Sticker, @JvmField val alpha: Int) : StickerOperation(sticker)

    class StickerColor(sticker: Sticker, @ColorInt @JvmField val color: Int) : StickerOperation(sticker)

    class StickerMatrix(sticker: Sticker, @JvmField val from: Matrix?, @JvmField val to: Matrix?) : StickerOperation(sticker)

    class StickerTranslation(sticker: Sticker, @JvmField val x: Float, @JvmField val y: Float) : StickerOperation(sticker)

    class StickerPosition(sticker: Sticker, @JvmField val left: Int, @JvmField val top: Int) : StickerOperation(sticker)

    class StickerTextStyle(sticker: Sticker,
                           @JvmField val before: TextStyle?,
                           @JvmField val after: TextStyle?
    ) : StickerOperation(sticker) {

        class TextStyle(
            @JvmField val text: String, 
            @JvmField val size: Float, 
            @JvmField val typeface: Typeface?, 
            @ColorInt @JvmField val color: Int, 
            @JvmField val alpha: Float
        )
    }

    class StickerSizeChange(sticker: Sticker?, @JvmField val from: Size?, @JvmField val to: Size?) : StickerOperation(sticker)

    /**
     * Carries any payload, and its sticker is always null through the base default.
     */
    class StickerPayload(@JvmField val payload: Any?) : StickerOperation()
}
