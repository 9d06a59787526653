/*
 * Loads the sticker shop's top items on the IO dispatcher, then sets them into the view model's
 * topItems back on the caller's context.
 */
package unnamed

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
class WorkStickerShopRefreshTop(private val viewModel: WorkStickerShopViewModel) {
    suspend operator fun invoke() {
        val topItems = viewModel.topItems
        val list = withContext(Dispatchers.IO) {
            WorkStickerShopRefreshTopLoader(viewModel).invoke()
        }
        topItems.setValue(list)
    }
}
