/*
 * A BaseUseCase taking Params and handing both strings to the injected ShelfRepository, with the
 * coroutine context and exception transformer passed up to its base.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** Sends the feedback text and contact to the server. */
class SendFeedback @Inject constructor(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: ShelfRepository
) : BaseUseCase<SendFeedback.Params, Unit>(coroutineContext, exceptionTransformer) {

    class Params(val content: String, val contact: String)

    override suspend fun create(params: Params) = repo.postFeedback(params.content, params.contact)
}
