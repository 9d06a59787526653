/*
 * Loads a timer by id into the view model and selects its style; an unknown id only triggers
 * refreshTrigger.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.withContext

suspend fun TimerStyleViewModel.withTimerId(id: Long) {
    val timerEntity = withContext(timer.dispatcher) { timer.create(id) }
    if (timerEntity == null) {
        refreshTrigger.value = Unit
        return
    }
    timerLiveDataMutable.value = timerEntity
    selectStyle(TimerStyleEntity(timerEntity.styleId, "",
        when (timerEntity.styleId) {
            -9223372036854775807L -> ""
            // Long.MIN_VALUE marks a custom image, which becomes a file Uri and also sets
            // selectedIndex below.
            Long.MIN_VALUE -> Uri.fromFile(timerEntity.getCustomImageFile(application)!!)
                .toString()
            else -> timerEntity.styleResourceName!!
        }, ProductInfo.DEFAULT
    ))
    if (timerEntity.styleId == Long.MIN_VALUE) selectedIndex.value =
        timerEntity.textColorOnCustomImage
}
