/*
 * Use case that hands a list of sticker entities to the repository to store as history stickers.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class SetHistoryStickers(
    coroutineContext: CoroutineContext, private val repo: StickerRepository
) : UseCase<List<StickerEntity>, Unit>(
    coroutineContext
) {
    override suspend fun create(params: List<StickerEntity>) {
        repo.saveHistoryStickers(params)
    }
}
