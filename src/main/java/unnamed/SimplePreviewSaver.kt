package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** The simple (cropped) preview beside a diary's or note's preview. */
object SimplePreviewSaver {
    fun saveSimplePreview(
        simplePreviewFile: File,
        previewFile: File,
        getPreview: () -> Bitmap = {
            BitmapFactory.decodeFile(previewFile.absolutePath)
        },
        lastModified: Long,
    ) {
        // Reads only the dimensions from the saved file, without allocating pixels. The bitmap
        // from getPreview must have these same dimensions for the crop to fit.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(previewFile.absolutePath, options)
        val width = options.outWidth
        val height = options.outHeight

        // Anything narrower than 0.89 (width / height) is cropped from the top to that ratio.
        // For example, 1080x1920 gives 0.5625, so the crop is 1080 x (1080 / 0.89) =
        // 1080x1213. Because the ratio is below 0.89, the crop height never exceeds the real
        // height. Wider previews get no simple preview, and a stale one is removed.
        val aspectRatio = width.toFloat() / height
        if (aspectRatio < 0.89f) {   // Should crop
            simplePreviewFile.recreateFile()
            simplePreviewFile.outputStream().use { output ->
                val bitmap = getPreview()
                val newBitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    width,
                    (width.toFloat() / 0.89f).toInt()
                )
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            }
            simplePreviewFile.setLastModified(lastModified)
        } else if (simplePreviewFile.exists()) {
            simplePreviewFile.delete()
        }
    }
}
