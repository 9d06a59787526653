package unnamed

suspend fun submitWords(viewModel: ExplorerWordsViewModel, text: String) {
    // Any exception becomes a Failure outcome instead of propagating.
    try {
        viewModel.submitContent(text)
        viewModel.submitInput.value = Event(Outcome.Success(Unit))
    } catch (e: Exception) {
        viewModel.submitInput.value = Event(Outcome.Failure(e))
    }
}
