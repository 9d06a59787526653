package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stores the used stickers (the sticker panel's history, newest first). */
class SaveRecentStickersTask(private val viewModel: WorkViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setHistoryStickers(viewModel.historyStickers.toList())
    }
}
