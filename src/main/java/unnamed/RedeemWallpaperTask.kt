/*
 * Redeems one wallpaper through the view model's repository off the main thread, then reports the
 * outcome back.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedeemWallpaperTask(
    private val viewModel: BonusViewModel,
    private val wallpaper: BonusShopWallpaperEntity
) {
    suspend fun redeemWallpaper() {
        val fruit = withContext(Dispatchers.IO) {
            viewModel.repo.redeemWallpaper(wallpaper)
        }

        // Every result is published, and only a success also refreshes the user properties.
        viewModel.refreshResultData.value = Event(fruit)
        if (fruit is DataResult.Success) {
            viewModel.tryToRefreshUserProperty()
        }
    }
}
