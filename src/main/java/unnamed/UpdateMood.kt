/*
 * Use case that swaps a stored mood's image, saves it, rereads it and schedules a mood upload.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class UpdateMood(
    coroutineContext: CoroutineContext,
    private val repo: LocalSource,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<UpdateMood.Params, MoodEntity?>(coroutineContext) {
    override suspend fun create(params: Params): MoodEntity? {
        val mood = repo.getMood(params.id) ?: return null
        val updated = mood.copy(image = params.moodImage)
        repo.addOrUpdateMood(updated)

        // Returns null without scheduling an upload if the mood cannot be read back after saving.
        val result = repo.getMood(params.id) ?: return null
        dataSyncScheduleRepository.uploadMood()
        return result
    }

    data class Params(
        val id: Long,
        val moodImage: MoodImage
    )
}
