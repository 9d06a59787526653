/*
 * Renders the drawable once, at construction, into a bitmap of the tile size. It then paints its
 * bounds with a repeating shader of that bitmap. Alpha and color filter go to the one paint and
 * trigger a redraw.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * Fills its bounds with [drawable] drawn at [tileWidth] x [tileHeight] pixels and repeated by
 * [tileMode] in both directions. A null drawable draws nothing.
 */
class TiledDrawable(
    drawable: Drawable?,
    tileMode: Shader.TileMode,
    tileWidth: Int,
    tileHeight: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // A zero or negative tile size leaves the paint without a shader, as a null drawable does.
        // The drawable's own bounds are overwritten here.
        if (drawable != null && tileWidth > 0 && tileHeight > 0) {
            val tile = Bitmap.createBitmap(tileWidth, tileHeight, Bitmap.Config.ARGB_8888)
            drawable.setBounds(0, 0, tileWidth, tileHeight)
            drawable.draw(Canvas(tile))
            paint.shader = BitmapShader(tile, tileMode, tileMode)
        }
    }

    override fun draw(canvas: Canvas) {
        // The shader tiles from the canvas origin, not from bounds.left; for example, 40 px tiles
        // over 100 px wide bounds show two and a half tiles.
        if (paint.shader != null) canvas.drawRect(bounds, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
