/*
 * Writes a new style onto one timer record and then requests a timer upload so the change gets
 * synced.
 */
package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class UpdateTimerStyleUseCase @Inject constructor(
    coroutineContext: CoroutineContext,
    private val timerRepository: StickerDao,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<UpdateTimerStyleUseCase.Params, Unit>(coroutineContext) {

    override suspend fun create(param: Params) {
        timerRepository.updateRecord(
            param.timerId,
            param.styleId,
            param.styleResourceName,
            param.textColorOnCustomImage
        )
        // Runs only after updateRecord returns; if the update throws, no upload is requested.
        dataSyncScheduleRepository.uploadTimers()
    }

    /**
     * The style id and optional resource name go to updateRecord with the text color used on
     * custom images.
     */
    data class Params(
        val timerId: Long,
        val styleId: Long,
        val styleResourceName: String?,
        val textColorOnCustomImage: Int
    )
}
