package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/** Draws a diary's preview for a home-screen widget: cropped to the given size, its corners rounded. */
object BitmapLoader {
    /**
     * Blocks until Glide has decoded [file]; [backgroundSource] is the cache signature (the diary's update time), so
     * an edited diary is drawn again. Call it off the main thread.
     */
    fun load(context: Context, file: File, viewWidth: Int, viewHeight: Int, backgroundSource: Key, radius: Float): Bitmap =
        Glide.with(context.applicationContext).asBitmap().load(file).signature(backgroundSource)
            .transform(CenterCrop(), RoundedCorners(radius.toInt().coerceAtLeast(1)))
            .submit(viewWidth, viewHeight).get()
}
