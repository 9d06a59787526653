/*
 * Glide asks the factory for a loader, and the loader turns each model into load data that pairs a
 * cache key with a new Fetcher. Glide then calls the Fetcher. It opens the archive with the
 * model's password and hands the chosen entry's stream to the callback. It keeps that stream so
 * cleanup can close it once Glide is done, and any failure while opening goes to onLoadFailed.
 */
package unnamed

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import java.io.InputStream
import net.lingala.zip4j.ZipFile

/**
 * Glide's loader of an [ImageSource.EncryptedZippedImage]: the named entry (else the first) of the
 * password-protected archive, read as the note/diary caches read it when they unpack a sticker.
 */
class ZipImageLoaderFactory : ModelLoaderFactory<ImageSource.EncryptedZippedImage, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory) =
        object : ModelLoader<ImageSource.EncryptedZippedImage, InputStream> {
            // ObjectKey compares by the model's equals and hashCode, so equal models share Glide's
            // cached result.
            override fun buildLoadData(model: ImageSource.EncryptedZippedImage, width: Int, height: Int, options: Options) =
                ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

            override fun handles(model: ImageSource.EncryptedZippedImage) = true
        }

    override fun teardown() {}

    private class Fetcher(val model: ImageSource.EncryptedZippedImage) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                val zipFile = ZipFile(model.zipFilePath, model.password.toCharArray())
                // The first header is also taken when the lookup by name yields null. An archive
                // with no entries makes first() throw, which the catch reports as a failed load.
                val header = model.entryFilename?.let(zipFile::getFileHeader) ?: zipFile.fileHeaders.first()
                callback.onDataReady(zipFile.getInputStream(header).also { stream = it })
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            stream?.close()
        }

        override fun cancel() {}

        override fun getDataClass() = InputStream::class.java

        override fun getDataSource() = DataSource.LOCAL
    }
}
