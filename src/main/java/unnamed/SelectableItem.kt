package unnamed

/**
 * A row of a text list with one selected row (SelectableListAdapter, SelectableItemAdapter): the note
 * editor's brush and background categories, matched by [id] and shown by [name].
 */
data class SelectableItem(
    @JvmField val id: Long,
    @JvmField val name: String
)
