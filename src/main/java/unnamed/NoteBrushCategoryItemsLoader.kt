package unnamed

class NoteBrushCategoryItemsLoader(
    val repository: NoteResourcesRepoImpl,
    val page: Int,
    val pageSize: Int,
) {
    /**
     * Page and pageSize are forwarded unchanged; no range checks are made here.
     */
    suspend operator fun invoke() = repository.remoteSource
        .loadNoteBrushCategories(page = page, pageSize = pageSize)
}
