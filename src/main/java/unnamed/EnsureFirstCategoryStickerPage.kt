/*
 * Runs repo.ensureFirstPage() as a parameterless use case on the coroutine context handed to its
 * base class.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class EnsureFirstCategoryStickerPage(
    coroutineContext: CoroutineContext,
    private val repo: RecordDao
) : UseCase<Unit, Unit>(coroutineContext) {
    override suspend fun create(params: Unit) {
        try {
            repo.ensureFirstPage()
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
