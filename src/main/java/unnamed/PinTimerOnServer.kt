/*
 * Use case that passes its Long parameter straight to repo.pinServerTimer.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class PinTimerOnServer(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : UseCase<Long, Unit>(coroutineContext) {
    override suspend fun create(params: Long) = repo.pinServerTimer(params)
}
