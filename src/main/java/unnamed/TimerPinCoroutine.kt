/*
 * Pins the timer with the given id through the list's view model.
 */
package unnamed

internal suspend fun runPinTimer(viewModel: TimerListViewModel, id: Long) {
    viewModel.pinTimer(id)
}
