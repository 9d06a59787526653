/*
 * Applies one sticker for a NoteViewModel and reports the outcome through the view model's flows.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class  UseStickerCoroutine(
    private val viewModel: NoteViewModel,
    private val sticker: NoteStickerEntity
) {

    suspend operator fun invoke() {
        // The chosen sticker is published before the repository call runs on Dispatchers.Default.
        viewModel.stickerFlow.value = sticker
        val layoutFlow = viewModel.stickerResultFlow
        val useSticker = withContext(Dispatchers.Default) {
            viewModel.repo.useSticker(sticker)
        }.run {
            // A success is paired with the sticker, so Success(data) becomes Success(sticker to
            // data). A failure passes through unchanged.
            when (this) {
                is DataResult.Success -> DataResult.Success(sticker to data)
                is DataResult.Failure -> this
            }
        }
        layoutFlow.value = Event(useSticker)
        // The text page draft is cleared only after the result is emitted.
        viewModel.textPageDraft = null
    }

}
