/*
 * Submits text through the view model and posts the outcome as an event, pairing the text with
 * success or with the caught exception.
 */
package unnamed

import com.dornenex.toxx.presentation.explorer.ExplorerWordsViewModel

suspend fun submitWords(viewModel: ExplorerWordsViewModel, text: String) {
    try {
        viewModel.submitContent(text)
        viewModel.submitInput.value = Event(Outcome.Success(text, Unit))
    } catch (e: Exception) {
        viewModel.submitInput.value = Event(Outcome.Failed(text, e))
    }
}
