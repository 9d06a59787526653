/*
 * Use case that uploads timers through the sync repo; the Unit-taking override only forwards to
 * the parameterless create.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UploadTimerData(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : @JvmSuppressWildcards UseCase<Unit, Unit>(coroutineContext) {
    override suspend fun create(params: Unit) = create()

    internal suspend fun create() {
        repo.uploadTimers()
    }
}
