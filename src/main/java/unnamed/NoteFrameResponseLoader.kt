package unnamed

class NoteFrameResponseLoader(
    val repository: NoteResourcesRepoImpl,
    val categoryId: Long,
    val page: Int,
    val pageSize: Int
) {
    /**
     * Loads one page of frames for categoryId; paging values are forwarded unchanged.
     */
    suspend operator fun invoke() = repository.remoteSource
        .loadNoteFrames(
            categoryId = categoryId,
            page = this.page,
            pageSize = this.pageSize
        )
}
