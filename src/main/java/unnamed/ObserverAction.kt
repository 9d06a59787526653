package unnamed

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dornenex.toxx.presentation.settings.FeedbackViewModel
import com.dornenex.toxx.presentation.settings.PullDiaryViewModel
import com.dornenex.toxx.presentation.third.AuthViewModel

/**
 * The view models' switchMap functions, told apart by kind. 26: FeedbackViewModel's send, a request on
 * feedbackRequest becomes the outcome of SendFeedback on feedbackResult. 28: PullDiaryViewModel's pull, a
 * request on pullRequest becomes the outcome of SyncDownloadAsyncUpload on pullResult. 29: AuthViewModel's
 * log-in, a request on logInRequest becomes the outcome of AuthorizeLogIn on logInResult. 27: ProViewModel's
 * products, the outcome of RequestProProduct.
 */
class ObserverAction(private val owner: Any, private val kind: Int) : Function<Any?, LiveData<Any?>> {

    override fun apply(input: Any?): LiveData<Any?> = when (kind) {
        27 -> liveData<Outcome<Unit, *>> { executeSignal(Unit, (owner as ProViewModel).requestProProduct) } as LiveData<Any?>
        26 -> outcome(input) { (owner as FeedbackViewModel).sendFeedback(it as SendFeedback.Params) }
        28 -> pull((owner as PullDiaryViewModel).syncDownloadAsyncUpload, input as SyncDownloadAsyncUpload.SyncRequest)
        29 -> outcome(input) { (owner as AuthViewModel).authorizeLogIn(it as AuthorizeLogIn.LogInRequest) }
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

    /** Processing, then the block's result as Success, or its failure as Failed. */
    private fun outcome(request: Any?, block: suspend (Any?) -> Any?) =
        liveData<Any?> {
            emit(Outcome.Processing(request))
            try {
                emit(Outcome.Success(request, block(request)))
            } catch (e: Exception) {
                emit(Outcome.Failed(request, e))
            }
        }
}
