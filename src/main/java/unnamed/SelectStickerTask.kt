package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A sticker picked in the sticker panel: its picture is loaded (its archive downloaded once) and
 * handed to the editor through historyTrigger, with the sticker, or the failure.
 */
class SelectStickerTask(private val viewModel: WorkViewModel, private val sticker: StickerEntity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result: DataResult<Pair<StickerEntity, ImageSource>> = when (val image = viewModel.getStickerImageContent(sticker)) {
            is DataResult.Success -> DataResult.Success(sticker to image.data)
            is DataResult.Failure -> image
        }
        viewModel.isLoading = false
        viewModel.historyTrigger.value = Event(result)
    }
}
