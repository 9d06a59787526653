/*
 * Fetches the sticker shop's top items from the view model's repository.
 */
package unnamed

class WorkStickerShopRefreshTopLoader(private val viewModel: WorkStickerShopViewModel) {
    suspend operator fun invoke() = viewModel.repository.getStickerShopTop()
}
