/*
 * Use case that runs the sync repository's uploadNecessaryData on its coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UploadNecessaryData(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(params: Unit) {
        repo.uploadNecessaryData()
    }
}
