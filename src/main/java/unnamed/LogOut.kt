/*
 * Use case that logs the user out in a fixed order: it clears the stored user, logs out tokens,
 * reloads the user name, clears user info and then invalidates the cache.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class LogOut(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val userRepo: UserRepository,
    private val tokenRepo: TokenRepository,
    private val invalidateCache: InvalidateCache)
    : BaseUseCase<Unit, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(input: Unit) {
        userRepo.clearUser()
        tokenRepo.logout()
        tokenRepo.loadUserName()
        userRepo.clearUserInfo()
        invalidateCache()
    }
}
