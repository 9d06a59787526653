package unnamed

/** The characters page's item factories and the mapping its grid follows. */
object LambdaFunctions {
    @JvmField
    val stringItemFactory: (WordModel) -> StringItem = { StringItem(it) }

    @JvmField
    val sentenceItemFactory: (WordModel) -> SentenceItem = { SentenceItem(it) }

    /** A picked category's word type (1: sentences, else words). */
    @JvmField
    val charactersMapper: (CategoryState) -> Int = { it.mode }
}
