package unnamed

/** The answer book's answer of the day, and whether it has been opened. */
data class ExplorerAnswer(val content: String, val hasOpened: Boolean)
