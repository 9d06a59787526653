package unnamed

import kotlin.coroutines.CoroutineContext

/** The stickers used last (SetHistoryStickers keeps them). */
class GetHistoryStickers(coroutineContext: CoroutineContext, private val repo: StickerRepository) :
    UseCase<Unit, List<StickerEntity>>(coroutineContext) {

    override suspend fun create(params: Unit): List<StickerEntity> = repo.getHistoryStickers()
}
