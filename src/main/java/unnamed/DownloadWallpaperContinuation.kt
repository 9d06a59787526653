/*
 * Runs the repository's wallpaper download on the IO dispatcher, then publishes its result,
 * wrapped in an Event, to the view model's fileResultData.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadWallpaperContinuation(
    private val viewModel: BonusViewModel,
    private val wallpaper: BonusShopWallpaperEntity,
) {

    suspend operator fun invoke() {
        viewModel.fileResultData.value =
            Event(withContext(Dispatchers.IO) {
                viewModel.repo.downloadWallpaper(wallpaper)
            })
    }
}
