package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

class TimerDetailViewModel(
    getTimers: GetTimers,
    getTimerStyleDetail: GetTimerStyleDetail,
    updateTimerFormat: UpdateTimerFormat
) : BaseViewModel() {

    val timerFormatUpdater = updateTimerFormat

    /** A style that failed to load (the timer is shown in the default style). */
    val errors = MutableLiveData<Event<Throwable>>()

    /**
     * Each new timers emission rebuilds every pair, and distinctUntilChanged drops results equal
     * to the previous list.
     */
    /** Each value re-reads the timers and their styles; [refresh] sets one (the edit and style buttons). */
    private val refreshes = MutableLiveData(Unit)

    fun refresh() {
        refreshes.value = Unit
    }

    val timerInfos = refreshes.switchMap { getTimers.execute(Unit).asLiveData() }.switchMap { timers ->
        liveData {
            emit(timers.map { timer ->
                val timerStyle = try {
                    getTimerStyleDetail(
                        GetTimerStyleDetail.Params(
                            timer.styleId, timer.styleResourceName, true
                        )
                    )
                } catch (e: Exception) {
                    // A failed style load reports the error but keeps the timer, paired with the
                    // fallback style. The fallback call itself is not caught.
                    e.printStackTrace()
                    errors.value = Event(e)
                    // Fall back to the default style
                    getTimerStyleDetail(
                        GetTimerStyleDetail.Params(
                            -9223372036854775807L, null, true
                        )
                    )
                }
                timer to timerStyle
            })
        }
    }.distinctUntilChanged()

    private val formatEventSource = MutableLiveData<Event<Long>>()
    val formatEvent: LiveData<Event<Long>> = formatEventSource

}
