/*
 * Fetches the explorer answer and drives the view model from the result. A failure sets the error.
 * An already-opened answer stops the flow. Otherwise a "3", "2", "1" countdown runs at one-second
 * steps before CanBeOpened carries the answer.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ExplorerAnswerLaunch(
    private val viewModel: ExplorerAnswerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.getExplorerAnswer(false)) {
            is DataResult.Failure -> {
                viewModel.mutableError.value = result.exception
            }
            is DataResult.Success -> {
                val answer = result.data
                if (answer.hasOpened) {
                    viewModel.mutableState.value = ExplorerAnswerViewModel.ExplorerState.Stopped
                } else {
                    // The countdown takes about three seconds in total, and cancelling the
                    // caller's coroutine during any delay ends it before CanBeOpened is set.
                    viewModel.mutableState.value = ExplorerAnswerViewModel.ExplorerState.CountingDown("3")
                    delay(1000)

                    viewModel.mutableState.value = ExplorerAnswerViewModel.ExplorerState.CountingDown("2")
                    delay(1000)

                    viewModel.mutableState.value = ExplorerAnswerViewModel.ExplorerState.CountingDown("1")
                    delay(1000)

                    viewModel.mutableState.value = ExplorerAnswerViewModel.ExplorerState.CanBeOpened(answer)
                }
            }
        }
    }
}
