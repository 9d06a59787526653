/*
 * Inserts a MediaStore row first, then writes the compressed image into the uri that the insert
 * returns.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

/** Saves a diary's picture to the device's gallery (MediaStore images), as a JPEG. */
class PreviewSaver(private val context: Context) {
    fun save(bitmap: Bitmap, name: String? = null) {
        val values = ContentValues().apply {
            // Without a name, the file is named by the current epoch milliseconds plus .jpg.
            put(MediaStore.Images.Media.DISPLAY_NAME, name ?: "${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        // A null uri means the insert was refused, and the save ends silently with nothing
        // written.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // Quality 100 is JPEG's highest quality. use closes the stream even if compress throws.
        context.contentResolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }
}
