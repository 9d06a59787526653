/*
 * Keeps scaled WebP copies of picked images in a private cache folder, which is emptied whenever
 * an instance is created. trackImage reads only the image bounds, has Glide decode a bitmap no
 * wider than maxSize, and compresses it into a new timestamp-named file. copyCacheTo later copies
 * every cached file into a target folder, optionally emptying the cache afterwards.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileOutputStream

class ImageCache(private val context: Context) {
    val cacheFolder = File(context.cacheDir, "edit_image_cache").also {
        BitmapUtils.ensureDirectory(it)
    }

    /**
     * Files left from earlier instances are deleted here, so creating a second ImageCache also
     * clears files the first one made.
     */
    init {
        clearCache()
    }

    suspend fun trackImage(uri: Uri, maxSize: Int): File {
        val contentResolver = context.contentResolver
        val file = File(cacheFolder, "${System.currentTimeMillis()}.webp").also {
            BitmapUtils.recreateFile(it)
        }
        withContext(Dispatchers.IO) {
            val options = BitmapFactory.Options()
            // Only the dimensions are read here, with no pixels decoded, to decide on scaling.
            options.inJustDecodeBounds = true
            contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it, null, options)
            }
            val bitmapFuture = Glide.with(context)
                .asBitmap()
                .load(uri).let {
                    // Images narrower than maxSize load at their own size. Wider ones are scaled
                    // to maxSize wide at the same aspect ratio, e.g. 4000x3000 with maxSize 1000
                    // becomes 1000x750.
                    if (options.outWidth < maxSize) {
                        it
                    } else {
                        it.override(
                            maxSize,
                            (maxSize / (options.outWidth.toFloat() / options.outHeight)).toInt()
                        )
                    }
                }
                .submit()

            try {
                // Blocks the IO thread until Glide delivers; a load failure is thrown from here
                // after the finally block runs.
                val bitmap = bitmapFuture.get()

                FileOutputStream(file).use {
                    // API 30 and up uses WEBP_LOSSY and older versions the deprecated WEBP, both
                    // at quality 95.
                    val webp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Bitmap.CompressFormat.WEBP_LOSSY
                    } else {
                        @Suppress("DEPRECATION")
                        Bitmap.CompressFormat.WEBP
                    }

                    bitmap.compress(webp, 95, it)
                }
            } finally {
                // Releases the target even when the load or write fails.
                Glide.with(context).clear(bitmapFuture)
            }

        }

        return file
    }

    fun clearCache() {
        cacheFolder.listFiles()?.forEach {
            it.delete()
        }
    }

    fun copyCacheTo(imageFolder: File, clear: Boolean) {
        // Copying the folder onto itself is skipped.
        if (imageFolder.absolutePath == cacheFolder.absolutePath) {
            return
        }

        val files = cacheFolder.listFiles() ?: return
        if (files.isEmpty()) {
            return
        }

        BitmapUtils.ensureDirectory(imageFolder)

        // Files keep their names in the target, so a file with the same name there is replaced.
        files.forEach {
            val outputFile = File(imageFolder, it.name).also { file ->
                BitmapUtils.recreateFile(file)
            }
            it.source().buffer().use { input ->
                outputFile.sink().buffer().use { output ->
                    output.writeAll(input)
                }
            }
        }

        // The cache is cleared only after every file has been copied.
        if (clear) {
            clearCache()
        }
    }
}
