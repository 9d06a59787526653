/*
 * Use case that takes a note id and removes that note through the sync repository, returning
 * nothing.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DeleteNoteFromServerUseCase(coroutineContext: CoroutineContext, private val repo: DataSyncRepo) :
    UseCase<Long, Unit>(coroutineContext) {
    override suspend fun create(noteId: Long) {
        repo.deleteNote(noteId)
    }
}
