package unnamed

import kotlin.coroutines.CoroutineContext

/** Drops the draft diary: there is no cached diary afterwards. */
class ClearDiaryCacheUseCase(coroutineContext: CoroutineContext, private val repo: DiaryRepository) :
    UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(params: Unit) = repo.clearCachedDiaryId()
}
