package unnamed

import kotlin.coroutines.CoroutineContext

/** The id the draft diary is saved under; null when there is no draft. */
class GetCachedDiaryId(coroutineContext: CoroutineContext, private val repo: DiaryRepository) :
    UseCase<Unit, Long?>(coroutineContext) {

    override suspend fun create(params: Unit): Long? = repo.getCachedDiaryId()
}
