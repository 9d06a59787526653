package unnamed

class StickerCategoryResponseLoader(
    val repository: NoteResourcesRepoImpl,
    val categoryName: String,
    val page: Int,
) {
    /**
     * Page size is fixed at 10; only categoryName and page vary per loader.
     */
    suspend operator fun invoke() = repository.remoteSource
        .loadStickerCategory(categoryName = categoryName, page = page, pageSize = 10)
}
