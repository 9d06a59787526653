/*
 * Fetches the explorer answer again, with argument true, and writes the outcome into the view
 * model. Success sets an Opened state holding the data, and Failure publishes the exception. Any
 * other result changes neither.
 */
package unnamed

class ExplorerAnswerOpenAgain(private val viewModel: ExplorerAnswerViewModel) {

    suspend operator fun invoke() = viewModel.getExplorerAnswer
        .invoke(true)
        .let { result ->
            if (result is DataResult.Success) {
                viewModel.mutableState.value = ExplorerAnswerViewModel.ExplorerState.Opened(
                    result.data,
                    false
                )
            } else if (result is DataResult.Failure) {
                viewModel.mutableError.value = result.exception
            }
        }
}
