package unnamed

import kotlin.coroutines.CoroutineContext

class UpdateMood(
    coroutineContext: CoroutineContext,
    private val repo: LocalSource,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<UpdateMood.Params, Mood?>(coroutineContext) {
    override suspend fun create(params: Params): Mood? {
        // An unknown id returns null without writing or requesting a sync.
        val mood = repo.getMood(params.id) ?: return null
        val updated = mood.copy(moodImage = params.moodImage)
        repo.updateMood(updated)

        // Reads the row back so the caller gets the stored state. Sync is requested only after a
        // successful update.
        val result = repo.getMood(params.id) ?: return null
        dataSyncScheduleRepository.requestSync()
        return result
    }

    data class Params(
        val id: Long,
        val moodImage: MoodImage
    )
}
