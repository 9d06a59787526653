/*
 * Downloads sync data from the server and passes each string from repo to the request callback on
 * the main thread. On failure it logs the error, schedules a download before upload, and rethrows.
 */
package unnamed


import kotlin.coroutines.CoroutineContext
import timber.log.Timber
class SyncDownloadAsyncUpload(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    val repo: DataSyncRepo,
    val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : BaseUseCase<SyncDownloadAsyncUpload.SyncRequest, Unit>(coroutineContext, exceptionTransformer) {

    class SyncRequest(
        val callback: (String) -> Unit,
        val fullSync: Boolean,
    )

    override suspend fun create(request: SyncRequest) {
        try {
            repo.downloadFromServer {
                MainThreadRunner.runOnMainThread {
                    request.callback(it)
                }
            }
            if (!request.fullSync) {
                dataSyncScheduleRepository.onDownloadSucceeded()
            }
        } catch (e: Exception) {
            Timber.e(e)
            dataSyncScheduleRepository.scheduleDownloadBeforeUpload(request.fullSync)
            throw e
        } finally {
            // The finally block also runs after the rethrow, so a failed non-full sync still marks
            // the download finished and uploads diaries.
            if (!request.fullSync) {
                dataSyncScheduleRepository.onDownloadFinished()
                dataSyncScheduleRepository.uploadDiaries()
            }
        }
    }
}
