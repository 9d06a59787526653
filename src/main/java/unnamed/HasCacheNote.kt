package unnamed

import kotlin.coroutines.CoroutineContext

class HasCacheNote(
    coroutineContext: CoroutineContext,
    private val repo: NoteCache
) : UseCase<Unit, Boolean>(coroutineContext) {

    override suspend fun execute(param: Unit): Boolean {
        return create()
    }

    /**
     * A count of zero still yields true; only a null count yields false.
     */
    internal suspend fun create(): Boolean = repo.count() != null
}
