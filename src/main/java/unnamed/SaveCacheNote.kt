/*
 * Stores a note's content in the note cache under its id, run as a use case in the given coroutine
 * context.
 */
package unnamed


import kotlin.coroutines.CoroutineContext
class SaveCacheNote constructor(coroutineContext: CoroutineContext,
                                private val repo: NoteCache) : UseCase<SaveCacheNote.Params, Unit>(coroutineContext) {

    override suspend fun create(params: Params) {
        repo.cacheNote(params.noteId, params.content)
    }

    data class Params internal constructor(
        val noteId: Long,
        val content: NoteContent
    )

}
