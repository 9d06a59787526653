package unnamed


import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
class UpdateProState @Inject constructor(
    coroutineContext: CoroutineContext,
    private val exceptionTransformer: ExceptionTransformer,
    private val repo: UserRepository,
    private val tokenRepository: TokenRepository
) : UseCase<Unit, UseCaseResult<ProState>>(coroutineContext) {

    override suspend fun create(params: Unit): UseCaseResult<ProState> = try {
        // Runs first so the update is sent with a token; failures here also become Failure.
        tokenRepository.loadUserName()
        UseCaseResult.Success(repo.updateProState())
    } catch (e: Exception) {
        UseCaseResult.Failure(exceptionTransformer.transform(e))
    }
}
