package unnamed

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers
// 保存物品列表
 suspend fun NoteStickerShopViewModel.useItem() = withContext(Dispatchers.IO) {
     // Copy itemIds first, and flush only after the save call returns.
     val itemList = itemIds.toList()
     repo.saveItems(itemList)
     repo.flush()
 }
