package unnamed

import kotlin.coroutines.CoroutineContext

class EnsureFirstCategoryStickerPage(
    coroutineContext: CoroutineContext,
    private val repo: RecordDao
) : UseCase<Unit, Unit>(coroutineContext) {
    override suspend fun run(input: Unit) = create()

    internal suspend fun create() {
        // Any exception from reset is swallowed, so this always completes.
        try {
            repo.reset()
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}
