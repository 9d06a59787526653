package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * A frame's background as a nine-patch that stretches between [left]..[right] and [top]..[bottom] (pixels of the
 * bitmap) and keeps the rest as drawn (the work and note editors' nine-patch frames).
 */
fun createNinePatchDrawable(
    resources: Resources,
    bitmap: Bitmap,
    top: Int,
    left: Int,
    bottom: Int,
    right: Int,
    srcName: String?
): NinePatchDrawable {
    val chunk = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder()).apply {
        put(1.toByte()) // deserialized
        put(2.toByte()) // x divs
        put(2.toByte()) // y divs
        put(9.toByte()) // colours
        putInt(0)
        putInt(0)
        repeat(4) { putInt(0) } // padding
        putInt(0)
        putInt(left)
        putInt(right)
        putInt(top)
        putInt(bottom)
        repeat(9) { putInt(1) } // no colour: every region is drawn from the bitmap
    }.array()
    return NinePatchDrawable(resources, bitmap, chunk, Rect(), srcName)
}
