/*
 * Use case with no input whose create returns the repository's getCategories list unchanged. It
 * runs under the coroutine context handed to UseCase.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/** The categories of the explorer's words. */
class GetExplorerWordsCategories @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: ExplorerRepository
) : UseCase<Unit, List<CategoryState>>(coroutineContext) {

    override suspend fun create(params: Unit): List<CategoryState> = repo.getCategories()
}
