package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Makes a timer the pinned one: put first in the list, kept in SyncSettings and under
 * "pref_pinned_timer" (read back at start), and pinned on the server by the scheduled sync job
 * when the server knows the timer.
 */
class PinTimer @Inject constructor(
    coroutineContext: CoroutineContext,
    private val repo: StickerDao,
    private val sharedPreferences: SharedPreferences,
    private val dataSyncScheduleRepository: DataSyncScheduleRepository
) : UseCase<Long, Unit>(coroutineContext) {

    override suspend fun create(params: Long) {
        repo.pinTimerById(params)
        SyncSettings.setPinnedTimer(params)
        sharedPreferences.edit { putLong("pref_pinned_timer", params) }
        repo.getById(params)?.serverId?.let { dataSyncScheduleRepository.pinTimer(it) }
    }
}
