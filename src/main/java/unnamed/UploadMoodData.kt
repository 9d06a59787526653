/*
 * Asks the repository to upload mood data; the use case takes no input.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UploadMoodData(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : UseCase<Unit, Unit>(coroutineContext) {

    override suspend fun create(parameters: Unit) {
        repo.uploadMood()
    }
}
