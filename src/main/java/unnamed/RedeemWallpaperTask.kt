package unnamed

import kotlinx.coroutines.withContext

class RedeemWallpaperTask(
    private val viewModel: BonusViewModel,
    private val wallpaper: Wallpaper
) {
    suspend fun redeemWallpaper() {
        val fruit = withContext(ioDispatcher) {
            viewModel.repo.getFruit(wallpaper)
        }

        viewModel.refreshResultData.value = Event(fruit)
        // The result event is published either way; only success refreshes user properties.
        if (fruit is Outcome.Success) {
            viewModel.tryToRefreshUserProperty.tryToRefresh()
        }
    }
}
