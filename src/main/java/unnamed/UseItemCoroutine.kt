package unnamed

import kotlinx.coroutines.withContext

// 保存物品列表
 suspend fun NoteStickerShopViewModel.useItem() = withContext(c70.c) {
     // Copy itemIds first, and flush only after the save call returns.
     val itemList = itemIds.toList()
     repo.saveItems(itemList)
     repo.flush()
 }
