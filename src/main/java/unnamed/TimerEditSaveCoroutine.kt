/*
 * Saves the view model's timer with the form's values, writing it through addOrUpdateTimer on that
 * use case's context, optionally pinning the result, then publishing that result as the
 * pinned-timer id.
 */
package unnamed

import java.time.OffsetDateTime
import kotlinx.coroutines.withContext

suspend fun saveTimer(
    viewModel: TimerEditViewModel,
    name: String,
    targetDateTime: OffsetDateTime,
    endDateTime: OffsetDateTime?,
    keepPinned: Boolean,
) {
    // With no loaded timer there is nothing to save.
    val snapshot = viewModel.timer.value ?: return
    // An id of 0 marks an unstored timer, which gets order 0 and no serverId.
    val isNew = snapshot.id == 0L
    val timerToSave = snapshot.copy(
        name = name,
        targetDateTime = targetDateTime,
        endDateTime = when {
            endDateTime == null -> endDateTime
            // An end before the target is dropped: target 10:00 with end 09:00 saves no end.
            endDateTime.isBefore(targetDateTime) -> null
            else -> endDateTime
        },
        order = if (isNew) 0 else snapshot.order,
        serverId = if (isNew) null else snapshot.serverId
    )
    val addOrUpdateTimer = viewModel.addOrUpdateTimer
    val result = withContext(addOrUpdateTimer.coroutineContext) {
        addOrUpdateTimer.create(timerToSave)
    }
    if (keepPinned) {
        val pinTimer = viewModel.pinTimer
        withContext(pinTimer.coroutineContext) {
            pinTimer.create(result)
        }
    }
    viewModel.pinTimerIdInput.value = result
}

/**
 * TimerEntity is a Java class without Kotlin's copy(): the named form the save uses, on its
 * positional constructor.
 */
private fun TimerEntity.copy(
    name: String = this.name,
    targetDateTime: OffsetDateTime = this.targetDateTime,
    endDateTime: OffsetDateTime? = this.endDateTime,
    order: Int = this.order,
    serverId: Long? = this.serverId
) = TimerEntity(
    id, name, targetDateTime, endDateTime, order, format, styleId, styleResourceName,
    textColorOnCustomImage, serverId
)
