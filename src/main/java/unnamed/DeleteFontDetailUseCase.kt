package unnamed

import kotlin.coroutines.CoroutineContext

/** Removes a downloaded font (its archive's folder in the fonts cache), by its address. */
class DeleteFontDetailUseCase(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: FrameRepository
) : BaseUseCase<String, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: String) = repo.deleteFont(params)
}
