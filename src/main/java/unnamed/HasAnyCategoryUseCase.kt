/*
 * Answers whether the category repository reports a positive category count. The Unit-parameter
 * create forwards to the parameterless one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class HasAnyCategoryUseCase(
    coroutineContext: CoroutineContext,
    private val repo: CategoryRepo,
) : UseCase<Unit, Boolean>(coroutineContext) {
    internal suspend fun create(): Boolean {
        return try {
            repo.getCategoryCount() > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override suspend fun create(params: Unit): Boolean {
        return create()
    }
}
