/*
 * Deletes the timer whose id is entered, then signals the delete request.
 */
package unnamed

internal suspend fun runDeleteTimer(viewModel: TimerEditViewModel) {
    val id = viewModel.timerIdInput.value ?: return
    viewModel.deleteTimer(id)
    viewModel.deleteRequest.value = Unit
}
