package unnamed

import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Changes how a timer counts on its detail page (TimerEntity.format, as TimerFormatter reads it: 0 days, 1 days and
 * hh:mm:ss, 2 months and days, 3 years, months and days), kept by the timer repository (TimerFormatUpdater was its
 * other name).
 */
class UpdateTimerFormat @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: StickerDao
) : UseCase<UpdateTimerFormat.Params, Unit>(coroutineContext) {

    override suspend fun create(params: Params) = repo.updateStatus(params.timerId, params.format)

    data class Params(val timerId: Long, val format: Int)
}
