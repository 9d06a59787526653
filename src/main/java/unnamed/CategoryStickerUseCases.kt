/*
 * Four use cases over RecordDao, each running a single DAO call in the given coroutine context.
 * One get/set pair covers the sticker history and one covers device pictures. The setters differ:
 * the history is written with insertAll, while the device records go through updateAll.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/** The category stickers used last (SetHistoryCategoryStickersUseCase keeps them). */
class GetHistoryCategoryStickersUseCase(coroutineContext: CoroutineContext, private val repo: RecordDao) :
    UseCase<Unit, List<RecordEntity>>(coroutineContext) {
    override suspend fun create(params: Unit): List<RecordEntity> = repo.getHistoryStickers()
}

/**
 * Writes the given records to the history with insertAll. GetHistoryCategoryStickersUseCase reads
 * them back with getHistoryStickers.
 */
class SetHistoryCategoryStickersUseCase(coroutineContext: CoroutineContext, private val repo: RecordDao) :
    UseCase<List<RecordEntity>, Unit>(coroutineContext) {
    override suspend fun create(params: List<RecordEntity>) = repo.insertAll(params)
}

/** The pictures of the device the user put on covers (SetDeviceCategoryStickersUseCase keeps them). */
class GetDeviceCategoryStickersUseCase(coroutineContext: CoroutineContext, private val repo: RecordDao) :
    UseCase<Unit, List<RecordEntity>>(coroutineContext) {
    override suspend fun create(params: Unit): List<RecordEntity> = repo.fetchAll()
}

/**
 * Unlike the history setter, this passes the records to updateAll rather than insertAll.
 */
class SetDeviceCategoryStickersUseCase(coroutineContext: CoroutineContext, private val repo: RecordDao) :
    UseCase<List<RecordEntity>, Unit>(coroutineContext) {
    override suspend fun create(params: List<RecordEntity>) = repo.updateAll(params)
}
