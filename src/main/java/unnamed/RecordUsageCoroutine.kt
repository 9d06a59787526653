package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stores the ids of the work shop's packages in use (the shop shows them as "using"). */
class RecordUsageCoroutine(private val viewModel: WorkStickerShopViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.repository.saveUsingStickerShopIds(viewModel.usedIds.toList())
    }
}
