package unnamed

import kotlin.coroutines.CoroutineContext

/** A saved note (id 0: the draft) with its content; null when it is missing or unreadable. */
class GetNote(
    coroutineContext: CoroutineContext,
    private val repo: NoteCache
) : UseCase<Long, NoteEntity?>(coroutineContext) {

    override suspend fun create(params: Long): NoteEntity? = repo.loadNoteState(params)
}
