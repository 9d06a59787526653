/*
 * Hands its Long parameter straight to the sync repository's deleteServerTimer, with nothing
 * looked up first.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DeleteTimerFromServer(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : UseCase<Long, Unit>(coroutineContext) {

    override suspend fun create(params: Long) {
        repo.deleteServerTimer(params)
    }
}
