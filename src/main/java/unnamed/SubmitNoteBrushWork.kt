package unnamed

import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The brush panel's use of an unlocked brush (SubmitNoteLambda): its image is loaded from its address (none when it
 * has none), the ready brush is posted on drawLiveData and the editor switches to drawing with it (NoteEvent.Draw).
 */
class SubmitNoteBrushWork(private val viewModel: NoteViewModel, private val brush: NoteBrushEntity) {
    suspend operator fun invoke() {
        val result = try {
            val bitmaps = if (brush.downloadUrl.isEmpty()) emptyList() else withContext(Dispatchers.IO) {
                listOf(Glide.with(viewModel.appContext).asBitmap().load(brush.downloadUrl).submit().get())
            }
            DataResult.Success(brush to BrushDetail(brush.id, brush.type, bitmaps, hasColor = brush.tintable, dotted = brush.straight))
        } catch (e: Exception) {
            DataResult.Failure(e)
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
