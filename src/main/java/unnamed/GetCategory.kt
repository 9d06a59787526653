package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * One category by its id (null when it is gone), as the category screen and the edit screen load it.
 */
class GetCategory(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: CategoryRepo
) : BaseUseCase<Long, CategoryEntity?>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Long): CategoryEntity? = repo.loadCategory(params)
}
