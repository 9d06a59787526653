package unnamed


import kotlin.coroutines.CoroutineContext
class UpdateProState constructor(
    coroutineContext: CoroutineContext,
    private val exceptionTransformer: ExceptionTransformer,
    private val repo: UserRepository,
    private val tokenRepository: TokenRepository
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun execute(params: Unit) = create()

    internal suspend fun create() = try {
        // Runs first so the update is sent with a token; failures here also become Error.
        tokenRepository.ensureToken()
        UseCaseResult.Success(repo.updateProState())
    } catch (e: Exception) {
        UseCaseResult.Error(exceptionTransformer.transform(e))
    }
}
