package unnamed

import androidx.work.ListenableWorker
import com.dornenex.toxx.data.worker.DownloadSingleFileWorker
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The body of DownloadSingleFileWorker: downloads the file at input "url" (DownloadService) into
 * the file at input "path". Missing input fails the work; a failed download is retried.
 */
class DownloadSingleFileBlock(
    private val worker: DownloadSingleFileWorker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> ListenableWorker.Result {

    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        val url = worker.inputData.getString("url") ?: return ListenableWorker.Result.failure()
        val path = worker.inputData.getString("path") ?: return ListenableWorker.Result.failure()
        val file = File(path)
        val part = File(path + ".part")
        return try {
            file.parentFile?.mkdirs()
            worker.retrofit.create(DownloadService::class.java).download(url).byteStream().use { input ->
                part.outputStream().use { input.copyTo(it) }
            }
            if (!part.renameTo(file)) throw IOException("cannot move $part to $file")
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            part.delete()
            ListenableWorker.Result.retry()
        }
    }
}
