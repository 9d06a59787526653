package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dornenex.toxx.presentation.settings.PullDiaryViewModel

/**
 * The view models' switchMap functions, told apart by kind. 28: PullDiaryViewModel's pull, a
 * request on pullRequest becomes the outcome of SyncDownloadAsyncUpload on pullResult.
 */
class ObserverAction(private val owner: Any, private val kind: Int) : Function<Any?, LiveData<Any?>> {

    override fun apply(input: Any?): LiveData<Any?> = when (kind) {
        28 -> pull((owner as PullDiaryViewModel).syncDownloadAsyncUpload, input as SyncDownloadAsyncUpload.SyncRequest)
        else -> throw IllegalArgumentException("No switchMap function of kind $kind")
    }

    private fun pull(useCase: SyncDownloadAsyncUpload, request: SyncDownloadAsyncUpload.SyncRequest) =
        liveData<Any?> {
            emit(Outcome.Processing(request))
            try {
                emit(Outcome.Success(request, useCase(request)))
            } catch (e: Exception) {
                emit(Outcome.Failed(request, e))
            }
        }
}
