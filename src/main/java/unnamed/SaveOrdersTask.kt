package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * DispatchRunnable2's kind 11 (run blocking inside the timers' order transaction): stores each timer's new order,
 * the pairs being (timer id, order), as TimerRepoImpl.updatePositions does.
 */
internal class SaveOrdersTask(
    private val orders: List<Pair<Long, Int>>,
    private val timerRepo: TimerRepoImpl,
    private val marker: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        orders.forEach { order ->
            timerRepo.timerDao.updateTimerOrder(order.first, order.second)
        }
    }
}
