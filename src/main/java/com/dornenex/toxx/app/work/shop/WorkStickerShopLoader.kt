/*
 * Fetches the view model's newest pro state, then invalidates its go-pro cache.
 */
package com.dornenex.toxx.app.work.shop

class WorkStickerShopLoader(private val activity: WorkStickerShopActivity) {
    suspend fun load() {
        activity.viewModel.getNewestUserProState()
        activity.viewModel.invalidateGoProCache()
    }
}
