package com.dornenex.toxx.presentation.timer

class TimerOrderChangeJob(
    private val viewModel: TimerListViewModel,
    private val orders: List<Pair2<Long, Int>>
) {
    /**
     * Suspends until the order change finishes; orders are forwarded as given.
     */
    suspend fun run() {
        viewModel.changeTimerOrder.execute(orders)
    }
}
