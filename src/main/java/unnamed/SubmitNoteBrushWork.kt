package unnamed

/**
 * The brush panel's use of an unlocked brush (SubmitNoteLambda): the brush is made ready with the pictures of its
 * archive (GetNoteBrushDetail), posted on drawLiveData, and the editor switches to drawing with it (NoteEvent.Draw).
 */
class SubmitNoteBrushWork(private val viewModel: NoteViewModel, private val brush: NoteBrushEntity) {
    suspend operator fun invoke() {
        val result = when (val detail = viewModel.getNoteBrushDetail(brush)) {
            is DataResult.Success -> DataResult.Success(brush to detail.data)
            is DataResult.Failure -> detail
        }
        viewModel.drawLiveData.value = Event(result)
        if (result is DataResult.Success) viewModel.postEvent(NoteViewModel.NoteEvent.Draw(result.data.second))
    }
}

/** A brush that a rewarded ad unlocked (UnlockNoteBrushLambda): kept unlocked, then used. */
suspend fun unlockAndSubmitBrush(viewModel: NoteViewModel, brush: NoteBrushEntity) {
    UnlockBrushContinuation(viewModel, brush)()
    SubmitNoteBrushWork(viewModel, brush)()
}
