/*
 * A use case with no input and no result. Its work is this single repository call, run through
 * UseCase on the injected coroutine context.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** Marks the day's answer as opened. */
class OpenExplorerAnswer @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: ExplorerRepository
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(params: Unit) = repo.markAnswerOpened()
}
