package unnamed

/**
 * A category of the note editor's frames (NoteFrameListFragment's category row, NoteCategoryAdapter's item):
 * matched by [id] and shown by [name].
 */
data class NoteCategoryEntity(
    @JvmField val id: Long,
    @JvmField val name: String
)
