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

    internal suspend fun create(id: Long) {
        // Read before deleting, since its syncId is still needed afterwards; an unknown id does
        // nothing and schedules no sync.
        val mood = repo.getMood(id) ?: return
        repo.deleteMood(id)
        mood.syncId?.let { dataSyncScheduleRepository.schedule(it) }
    }

    override suspend fun execute(parameters: Long) = create(parameters)
}
