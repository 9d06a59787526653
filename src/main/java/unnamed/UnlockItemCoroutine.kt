/*
 * Records a sticker purchase off the main thread, then, if that item is the checked one,
 * republishes a copy with unlockByAds cleared and marks it checked.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun unlockItemCoroutine(item: WorkStickerShopItem, viewModel: WorkStickerShopViewModel) {
    withContext(Dispatchers.IO) {
        viewModel.repository.purchaseSticker(
            item.id
        )
    }
    if (item.id == viewModel.checkedItem.value?.id)  {
        val unlockedItem = item.copy(product = item.product.copy(unlockByAds = false))
        viewModel.mutableCheckedItem.value = unlockedItem
        viewModel.markAsChecked(unlockedItem)
    }
}
