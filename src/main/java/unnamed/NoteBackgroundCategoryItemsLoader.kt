package unnamed

class NoteBackgroundCategoryItemsLoader(
    val repository: NoteResourcesRepoImpl,
    val page: Int,
    val pageSize: Int
) {
    /**
     * Page and pageSize go straight to the remote source without any validation.
     */
    suspend operator fun invoke() = repository.remoteSource
        .loadNoteBackgroundCategories(page = page, pageSize = pageSize)
}
