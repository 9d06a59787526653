/*
 * Writes new sort positions for categories through the repository, one Params entry at a time.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ChangeCategoryOrder(
    coroutineContext: CoroutineContext,
    private val repo: CategoryRepo
) : UseCase<List<ChangeCategoryOrder.Params>, Unit>(coroutineContext) {
    override suspend fun create(params: List<Params>) {
        // The entries are applied in list order, and an empty list does nothing. If one write
        // throws, the loop stops and later entries are not applied.
        for (param in params) {
            repo.setCategoryOrder(param.categoryId, param.newOrder)
        }
    }

    data class Params(
        val categoryId: Long,
        val newOrder: Int,
    )

}
