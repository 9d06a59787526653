package com.dornenex.toxx.data.repositories

class NoteBrushResponseLoader(
    private val repo: NoteResourcesRepoImpl,
    private val id: Long,
    private val page: Int,
    private val size: Int
) {
    /**
     * Every call requests the same id, page and size again.
     */
    suspend fun load() = repo.dataSource.getBrushes(id, page, size)
}
