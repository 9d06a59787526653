package com.dornenex.toxx.data.repositories

class NoteFrameCategoryItemsLoader(
    private val repo: NoteResourcesRepoImpl,
    private val start: Int,
    private val end: Int
) {
    /**
     * Bounds are passed through unchecked; each call queries the data source again.
     */
    suspend fun load() = repo.dataSource.getFrameCategoryItems(start, end)
}
