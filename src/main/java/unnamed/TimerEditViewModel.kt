/*
 * Turns an id input into the timer to edit, fetched through getTimer on its own dispatcher with a
 * blank default as fallback; pin and delete inputs are exposed as their own output LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import java.time.OffsetDateTime
import kotlinx.coroutines.withContext

class TimerEditViewModel(
    private val getTimer: GetTimer,
    val addOrUpdateTimer: AddOrUpdateTimer,
    val deleteTimer: DeleteTimer,
    val pinTimer: PinTimer,
) : BaseViewModel() {
    var saving = false

    val timerIdInput = MutableLiveData<Long>()

    /**
     * distinctUntilChanged skips reloading when the same id is posted again, and switchMap drops
     * the previous id's load.
     */
    val timer: LiveData<TimerEntity> = timerIdInput.distinctUntilChanged().switchMap {
        liveData {
            // An id of zero means a new timer, so no lookup is made.
            if (it == 0L) {
                emit(defaultTimer())
            } else {
                val timer = withContext(getTimer.dispatcher) {
                    getTimer(it)
                }
                emit(timer ?: defaultTimer())
            }
        }
    }

    val pinTimerIdInput = MutableLiveData<Long>()
    val pinnedTimerId: LiveData<Long> = pinTimerIdInput

    val deleteRequest = MutableLiveData<Unit>()
    val deleted: LiveData<Unit> = deleteRequest

    // Blank timer used for a new entry or when the requested one is missing.
    private fun defaultTimer() = TimerEntity(
        0L, "", OffsetDateTime.now(), null, 0, 0, -9223372036854775807L, null, -1, null
    )
}
