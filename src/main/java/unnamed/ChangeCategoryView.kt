package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Stores a category's view (the order its diaries are listed in: 1 newest first, 0 oldest first).
 */
class ChangeCategoryView(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: CategoryRepo
) : BaseUseCase<ChangeCategoryView.Params, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Params) = repo.setCategoryStyle(params.categoryId, params.view)

    data class Params(val categoryId: Long, val view: Int)
}
