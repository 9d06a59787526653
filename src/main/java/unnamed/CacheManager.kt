/*
 * Downloads a zip archive for a URL and unpacks it into a subdirectory of the base directory named
 * from the URL's md5, returning that subdirectory. If the subdirectory already holds files, it is
 * reused without a download. Otherwise the archive goes to a temporary file, is checked against
 * the key, extracted, and then deleted.
 */
package unnamed

import retrofit2.Retrofit

import java.io.File
import kotlinx.coroutines.yield
import net.lingala.zip4j.ZipFile
import okio.buffer
import okio.sink

internal class CacheManager(
    private val directory: File,
    private val retrofit: Retrofit,
) {

    init {
        directory.ensureDirectory()
    }

    suspend fun getOrRequest(
        url: String,
    ): File {
        val md5 = url.md5()
        val directory = File(directory, md5.toCacheKey())
        if (directory.exists() && directory.isDirectory) {
            val files = directory.list()
            // A non-empty directory means the content was already extracted
            if (!files.isNullOrEmpty()) {
                yield()
                return directory
            }
        }
        // A leftover empty directory, or a plain file with the key's name, is removed so
        // extraction always starts from a fresh directory.
        if (directory.exists()) {
            directory.deleteRecursively()
        }
        directory.ensureDirectory()
        val tmp = File(this.directory, md5)
        tmp.recreateFile()
        try {
            requestWithRetry {
                val response = retrofit.create(DownloadService2::class.java).download(url).source()
                response.use { body ->
                    tmp.sink().buffer().use { sink ->
                        sink.writeAll(body)
                    }
                }
                if (!tmp.exists()) {
                    throw IllegalArgumentException("CacheManager missing download file $url")
                }
                if (!tmp.isMd5Match(md5.toCacheKey())) {
                    throw IllegalArgumentException("CacheManager wrong md5 $url")
                }
            }
            ZipFile(tmp, null).extractAll(directory.absolutePath)
        } catch (e: Exception) {
            // Removing the partly filled directory on any failure keeps the non-empty check above
            // from later returning an incomplete extraction.
            directory.deleteRecursively()
            throw e
        } finally {
            // The archive is deleted whether extraction succeeds or fails, so only the extracted
            // files stay cached.
            tmp.delete()
        }
        yield()
        return directory
    }
}
