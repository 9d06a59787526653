/*
 * Unlocks a sticker category through the repository on the IO dispatcher, suspending until done.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unlockStickerCategory(viewModel: NoteViewModel, category: StickerRecord) {
    withContext(Dispatchers.IO) {
        viewModel.repo.unlockStickerCategory(category.id)
    }
}
