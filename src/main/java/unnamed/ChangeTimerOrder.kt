package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Passes each id and position pair to the repository unchanged.
 */
class ChangeTimerOrder(
    coroutineContext: CoroutineContext, private val repo: TimerRepository
) : UseCase<List<Pair<Long, Int>>, Unit>(
    coroutineContext
) {
    override suspend fun execute(params: List<Pair<Long, Int>>) {
        repo.updatePositions(params)
    }
}
