package com.dornenex.toxx.data.repositories

/**
 * Every load call repeats the request with the same id, page and size.
 */
class NoteStickerShopItemLoader(
    private val repo: NoteResourcesRepoImpl,
    private val id: Long,
    private val page: Int,
    private val size: Int
) {
    suspend fun load() = repo.dataSource.getStickerShopItems(id, page, size)
}
