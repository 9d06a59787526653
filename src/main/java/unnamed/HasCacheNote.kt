package unnamed

import kotlin.coroutines.CoroutineContext

class HasCacheNote(
    coroutineContext: CoroutineContext,
    private val repo: NoteCache
) : UseCase<Unit, Boolean>(coroutineContext) {

    /**
     * A cached id of zero still yields true; only a null id yields false.
     */
    override suspend fun create(params: Unit): Boolean = repo.getCachedNoteId() != null
}
