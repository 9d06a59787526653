/*
 * Deletes one timer by its id through the timer list view model.
 */
package unnamed

class TimerDeleteJob(
    private val viewModel: TimerListViewModel,
    private val timerId: Long
) {
    suspend fun run() {
        viewModel.deleteTimer(timerId)
    }
}
