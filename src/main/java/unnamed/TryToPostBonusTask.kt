/*
 * Posts a bonus task of a given type, stamped with the current time, and hands it to the sync
 * schedule when the post fails. create forwards the type to tryToPost.
 */
package unnamed

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext
class TryToPostBonusTask(
    coroutineContext: CoroutineContext,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
    private val postBonusTask: PostBonusTask
) : UseCase<Int, Unit>(coroutineContext) {

    suspend fun tryToPost(type: Int) {
        val params = PostBonusTask.Params(
            bonusTaskType = type,
            scheduleTime = System.currentTimeMillis()
        )
        // Runs the inner use case on its own coroutine context rather than on this one's.
        val result = withContext(postBonusTask.coroutineContext) {
            postBonusTask.invoke(params)
        }
        // A failed post is handed to the sync schedule so it can be retried later
        if(result is DataResult.Failure) {
            dataSyncScheduleRepository.postBonusTask(type)
        }
    }

    override suspend fun create(params: Int) {
        tryToPost(params)
    }
}
