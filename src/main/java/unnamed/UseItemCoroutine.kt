package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

/** A pack the user uses (NoteStickerShopActivity): the packs in use are kept. */
class UseItemCoroutine(private val viewModel: NoteStickerShopViewModel, private val marker: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.useItem()
}

// 保存物品列表
 suspend fun NoteStickerShopViewModel.useItem() = withContext(Dispatchers.IO) {
     // Copy itemIds first, and flush only after the save call returns.
     val itemList = itemIds.toList()
     repo.saveItems(itemList)
     repo.flush()
 }
