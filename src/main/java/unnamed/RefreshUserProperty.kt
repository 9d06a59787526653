package unnamed

import kotlin.coroutines.CoroutineContext

class RefreshUserProperty(
    coroutineContext: CoroutineContext,
    private val repo: UserRepository,
    private val tokenRepo: TokenRepository,
) : UseCase<Unit, Unit>(coroutineContext) {
    override suspend fun invoke(param: Unit): Outcome<Unit> = create()

    internal suspend fun create(): Outcome<Unit> {
        // A failure here does not stop the property refresh.
        try {
            tokenRepo.loadUserName()
        } catch (e: Exception) {
        }
        return when (val result = repo.fetchUserProperty()) {
            is Outcome.Success -> {
                repo.saveUserProperty(result.value)
                Outcome.Success(Unit)
            }
            is Outcome.Failure -> result
        }
    }
}
