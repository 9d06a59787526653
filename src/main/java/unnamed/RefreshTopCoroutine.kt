/*
 * Fetches top stickers on the IO dispatcher and stores the result in the view model's
 * userProStateResult.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshTopCoroutine(
    private val viewModel: NoteStickerShopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.userProStateResult.value = withContext(Dispatchers.IO) {
            viewModel.repo.fetchTopStickers()
        }
    }
}
