package unnamed

import kotlin.coroutines.CoroutineContext

/** One sticker category with its stickers (fetched page by page until it turns up). */
class GetStickerCategory(coroutineContext: CoroutineContext, private val repo: StickerRepository) :
    UseCase<Long, DataResult<StickerCategory?>>(coroutineContext) {

    override suspend fun create(params: Long): DataResult<StickerCategory?> = repo.getStickerCategory(params)
}
