package unnamed

/**
 * The note editor's brush detail loader (SubmitNoteBrushWork): a catalogue brush ready to draw with, holding the
 * pictures of its archive; a brush without an archive (the plain pen, the eraser) draws with none.
 */
class GetNoteBrushDetail(private val repo: NoteRepository) {
    suspend operator fun invoke(brush: NoteBrushEntity): DataResult<BrushDetail> {
        val bitmaps = if (brush.downloadUrl.isEmpty()) emptyList() else when (val images = repo.loadBrushImages(brush)) {
            is DataResult.Success -> images.data
            is DataResult.Failure -> return images
        }
        return DataResult.Success(BrushDetail(brush.id, brush.type, bitmaps, hasColor = brush.tintable, dotted = brush.straight))
    }
}
