package unnamed

/**
 * Runs on the context given to UseCase and leaves saving wholly to repo.
 */
class SaveCacheNote constructor(coroutineContext: Context2,
                                private val repo: NoteCache) : UseCase<SaveCacheNote.Params, Unit>(coroutineContext) {

    override suspend fun create(params: Params) {
        repo.save(params.noteId, params.content)
    }

    data class Params internal constructor(
        val noteId: Long,
        val content: NoteContent
    )

}
