/*
 * Use case that first awaits tokenRepository.loadUserName, discarding its result, and then returns
 * the profile produced by updating the nickname through the user repository.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UpdateNickname(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: UserRepository,
    private val tokenRepository: TokenRepository
): BaseUseCase<String, UserProfile>(coroutineContext, exceptionTransformer) {

    override suspend fun create(nickname: String): UserProfile {
        tokenRepository.loadUserName()
        return repo.updateNickname(nickname)
    }

}
