package com.dornenex.toxx.data.repositories

/**
 * start and end go to the data source as given, with no bounds check.
 */
class NoteTextColorItemsLoader(
    private val repo: NoteResourcesRepoImpl,
    private val start: Int,
    private val end: Int
) {
    suspend fun load() = repo.dataSource.getTextColorItems(start, end)
}
