package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Deletes a category from disk, then, for a category the server holds, asks for its deletion there.
 */
class DeleteCategoryUseCase(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: CategoryRepo,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : BaseUseCase<Long, Unit>(coroutineContext, exceptionTransformer) {

    override suspend fun create(params: Long) {
        repo.deleteCategory(params)?.let { dataSyncScheduleRepository.deleteCategory(it) }
    }
}
