package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Deletes a timer here; a timer the server knows is deleted there by the scheduled sync job.
 */
class DeleteTimer @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: StickerDao,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<Long, Unit>(coroutineContext) {

    override suspend fun create(params: Long) {
        // Read before deleting: its serverId is needed afterwards. An unknown id does nothing.
        val timer = repo.getById(params) ?: return
        repo.deleteById(params)
        timer.serverId?.let { dataSyncScheduleRepository.deleteTimer(it) }
    }
}
