/*
 * Deletes a note by id as a suspend use case: it loads the note, removes its local directory, then
 * has the sync schedule delete the server copy.
 */
package unnamed

import com.dornenex.toxx.domain.SuspendUseCase
import kotlin.coroutines.CoroutineContext

class DeleteNote(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: NoteCache,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : SuspendUseCase<Long, Unit>(
    coroutineContext = coroutineContext,
    exceptionTransformer = exceptionTransformer,
) {

    override suspend fun create(params: Long) {
        // An unknown id ends the call with nothing deleted or scheduled.
        val diary = repo.loadNote(params) ?: return
        repo.deleteNoteDir(params)
        diary.serverId?.let { dataSyncScheduleRepository.deleteNote(it) }
    }

}
