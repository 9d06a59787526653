package unnamed

import kotlin.coroutines.CoroutineContext

/** Stores a mood (a new one replaces the mood of its day) and schedules its upload. */
class AddOrUpdateMood(
    coroutineContext: CoroutineContext,
    private val repo: LocalSource,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<MoodEntity, Unit>(coroutineContext) {
    override suspend fun create(params: MoodEntity) {
        repo.addOrUpdateMood(params)
        dataSyncScheduleRepository.uploadMood()
    }
}
