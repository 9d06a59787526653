package unnamed

import kotlin.coroutines.CoroutineContext

class DeleteNote(
    coroutineContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    private val repo: NoteRepository,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : SuspendUseCase<Long, Unit>(
    coroutineContext = coroutineContext,
    exceptionTransformer = exceptionTransformer,
) {

    override suspend fun create(params: Long) {
        // Read before deleting so the server id is still known; an unknown id does nothing.
        val diary = repo.getDiary(params) ?: return
        repo.deleteDiary(params)
        // Only notes already on the server get a remote delete.
        diary.serverId?.let { dataSyncScheduleRepository.scheduleDelete(it) }
    }

}
