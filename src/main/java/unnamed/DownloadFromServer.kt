/*
 * Starts a server download through DataSyncRepo and always passes null as its only argument.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DownloadFromServer(
    coroutineContext: CoroutineContext,
    private val repo: DataSyncRepo
) : UseCase<Unit,Unit>(coroutineContext) {

   override suspend fun create(params: Unit) {
       repo.downloadFromServer(null)
   }
}
