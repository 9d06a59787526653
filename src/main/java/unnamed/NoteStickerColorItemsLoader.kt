package unnamed

class NoteStickerColorItemsLoader(
    val repository: NoteResourcesRepoImpl,
    val page: Int,
    val pageSize: Int,
) {
    /**
     * Paging values go to the remote source as given, with no validation.
     */
    suspend operator fun invoke() = repository.remoteSource
        .loadNoteStickerColors(page = page, pageSize = pageSize)
}
