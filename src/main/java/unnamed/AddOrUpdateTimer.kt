/*
 * Inserts a timer through the sticker DAO and returns the DAO's Long result, then asks the sync
 * schedule repository to upload timers.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class AddOrUpdateTimer @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: StickerDao,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository,
) : UseCase<TimerEntity, Long>(coroutineContext) {

    override suspend fun create(param: TimerEntity): Long =
        repo.insert(param).also {
            // Runs only after insert returns.
            dataSyncScheduleRepository.uploadTimers()
        }
}
