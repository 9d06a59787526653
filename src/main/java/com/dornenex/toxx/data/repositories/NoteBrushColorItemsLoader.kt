package com.dornenex.toxx.data.repositories

/**
 * Keeps one start/end pair; every load call queries the data source again.
 */
class NoteBrushColorItemsLoader(
    private val repo: NoteResourcesRepoImpl,
    private val start: Int,
    private val end: Int
) {
    suspend fun load() = repo.dataSource.getBrushColorItems(start, end)
}
