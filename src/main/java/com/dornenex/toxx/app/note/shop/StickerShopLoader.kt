package com.dornenex.toxx.app.note.shop

/**
 * Used by the sticker shop activity to refresh pro status through its view model.
 */
class StickerShopLoader(private val activity: NoteStickerShopActivity) {

    /**
     * Fetches the newest user pro state first, then invalidates the pro cache.
     */
    suspend fun load() {
        activity.viewModel.fetchNewestUserProState()
        activity.viewModel.invalidateProCache()
    }
}
