/*
 * Passes a diary id to the sync repository's deleteDiary and returns nothing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DeleteDiaryFromServer(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo,
) : UseCase<Long, Unit>(coroutineContext) {

    override suspend fun create(param: Long) {
        repo.deleteDiary(param)
    }
}
