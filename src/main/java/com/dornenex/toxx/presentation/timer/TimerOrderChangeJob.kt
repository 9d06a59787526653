/*
 * Forwards the captured order pairs unchanged to the view model's changeTimerOrder when run.
 */
package com.dornenex.toxx.presentation.timer

import unnamed.TimerListViewModel

class TimerOrderChangeJob(
    private val viewModel: TimerListViewModel,
    private val orders: List<Pair<Long, Int>>
) {
    suspend fun run() {
        viewModel.changeTimerOrder(orders)
    }
}
