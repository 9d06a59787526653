/*
 * Use case whose create hands its Long input to repo.deleteServerMood and returns Unit.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DeleteMoodFromServer(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : UseCase<Long, Unit>(coroutineContext) {

    override suspend fun create(input: Long) {
        repo.deleteServerMood(input)
    }
}
