package unnamed

/** A word or sentence of the explorer's words, as the characters page names it: the stored string entity. */
typealias WordModel = ExplorerWordsStringEntity
