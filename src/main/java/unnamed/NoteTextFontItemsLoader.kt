package unnamed

class NoteTextFontItemsLoader(
    val repository: NoteResourcesRepoImpl,
    val page: Int,
    val pageSize: Int,
) {
    /**
     * Page and pageSize are passed through as given; no bounds are checked here.
     */
    suspend operator fun invoke() = repository.remoteSource
        .loadNoteTextFonts(page = page, pageSize = pageSize)
}
