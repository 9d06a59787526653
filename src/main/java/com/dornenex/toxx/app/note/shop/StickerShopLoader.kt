/*
 * A suspend function object that ignores its scope, fetches the newest user pro state through the
 * activity's view model, then invalidates the pro cache.
 */
package com.dornenex.toxx.app.note.shop

import kotlinx.coroutines.CoroutineScope

class StickerShopLoader(private val activity: NoteStickerShopActivity, private val marker: Any?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        activity.viewModel.getNewestUserProState()
        activity.viewModel.invalidateProCache()
    }
}
