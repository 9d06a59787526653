/*
 * Refreshes the stored user property by first trying to load the user name, then fetching the
 * property. The property is saved only on success. A fetch failure is returned unchanged and the
 * saved data is not returned.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class RefreshUserProperty @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: UserRepository,
    private val tokenRepo: TokenRepository,
) : UseCase<Unit, DataResult<Unit>>(coroutineContext) {
    override suspend fun create(params: Unit): DataResult<Unit> {
        // A failure here does not stop the property refresh.
        try {
            tokenRepo.loadUserName()
        } catch (e: Exception) {
        }
        return when (val result = repo.fetchUserProperty()) {
            is DataResult.Success -> {
                repo.saveUserProperty(result.data)
                DataResult.Success(Unit)
            }
            is DataResult.Failure -> result
        }
    }
}
