package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Persists the given list as passed, in a single repository call.
 */
class SetHistoryStickers(
    coroutineContext: CoroutineContext, private val repo: StickerRepository
) : UseCase<List<HistorySticker>, Unit>(
    coroutineContext
) {
    override suspend fun execute(params: List<HistorySticker>) {
        repo.saveAll(params)
    }
}
