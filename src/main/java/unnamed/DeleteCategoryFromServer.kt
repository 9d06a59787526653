/*
 * Deletes a category on the server by its Long id through the repository; the context is handed to
 * UseCase.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DeleteCategoryFromServer(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : UseCase<Long, Unit>(coroutineContext) {

    override suspend fun create(parameters: Long) {
        repo.deleteCategory(parameters)
    }
}
