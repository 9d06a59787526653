/*
 * Runs RefreshUserProperty, and only when it returns DataResult.Failure falls back to refreshing
 * the UserRepository. Any other result ends the call.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class TryToRefreshUserProperty @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: UserRepository,
    private val refreshUserProperty: RefreshUserProperty
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(params: Unit) {
        val result = refreshUserProperty()
        if (result is DataResult.Failure) {
            repo.refresh()
        }
    }
}
