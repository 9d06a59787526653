package unnamed

class NoteBackgroundItemsLoader(
    val repository: NoteResourcesRepoImpl,
    val categoryId: Long,
    val page: Int,
    val pageSize: Int
) {
    /**
     * Loads one page of backgrounds for categoryId; paging values are passed as given.
     */
    suspend operator fun invoke() = repository.remoteSource
        .loadNoteBackgrounds(
            categoryId = categoryId,
            page = page,
            pageSize = pageSize
        )
}
