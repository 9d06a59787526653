/*
 * Use case taking no input that clears the repository's cached diary id.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ClearCacheDiary(
    coroutineContext: CoroutineContext,
    private val repo: DiaryRepository
) : UseCase<Unit, Unit>(coroutineContext) {
    override suspend fun create(params: Unit) {
        repo.clearCachedDiaryId()
    }

}
