package unnamed

import com.dornenex.toxx.domain.repositories.DataSyncScheduleRepository
import unnamed.LocalSource
import com.dornenex.toxx.domain.usecases.UseCase
import kotlin.coroutines.CoroutineContext

class DeleteMoodUseCase(
    coroutineContext: CoroutineContext,
    private val repo: LocalSource,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<Long, Unit>(coroutineContext) {

    override suspend fun create(id: Long) {
        // Read before deleting, since its serverId is still needed afterwards; an unknown id does
        // nothing and schedules no sync.
        val mood = repo.getMood(id) ?: return
        repo.deleteMood(id)
        mood.serverId?.let { dataSyncScheduleRepository.deleteMood(it) }
    }
}
