/*
 * Fetches the sticker for a category on the IO dispatcher and posts it to the view model's event
 * flow, ignoring failures and null data.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NoteStickerCategoryLoader(
    private val viewModel: NoteViewModel,
    private val categoryId: Long
) {

    suspend fun apply() {
        val sticker = withContext(Dispatchers.IO) {
            viewModel.repo.getSticker(categoryId)
        }
        if (sticker is DataResult.Success) {
            sticker.data?.let { viewModel.eventFlow.value = it }
        }
    }
}
