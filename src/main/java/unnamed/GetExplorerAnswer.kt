package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** The answer book's answer of the day; with refresh true another one, not kept. */
class GetExplorerAnswer @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: ExplorerRepository
) : UseCase<Boolean, DataResult<ExplorerAnswer>>(coroutineContext) {

    override suspend fun create(params: Boolean): DataResult<ExplorerAnswer> = repo.getAnswer(params)
}
