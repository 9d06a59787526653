/*
 * Use case with no input whose create returns the repository's getEveryday result unchanged. It
 * runs under the coroutine context given to UseCase.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** The explorer's daily image and sentence. */
class GetExplorerEveryday @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: ExplorerRepository
) : UseCase<Unit, ExplorerEverydayEntity>(coroutineContext) {

    override suspend fun create(params: Unit): ExplorerEverydayEntity = repo.getEveryday()
}
