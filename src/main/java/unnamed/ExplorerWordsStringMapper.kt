package unnamed

import com.dornenex.toxx.data.data.ExplorerWordsStringData

/** A stored word: locked unless isUnlock is 1. */
class ExplorerWordsStringMapper : (ExplorerWordsStringData) -> ExplorerWordsStringEntity {
    override fun invoke(data: ExplorerWordsStringData) =
        ExplorerWordsStringEntity(data.wordId, data.word, ProductInfo(data.isUnlock != 1))
}
