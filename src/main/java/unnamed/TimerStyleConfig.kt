package unnamed

import java.io.File

/** A timer style as drawn: the background image and the text areas on it (the day of the week only in some). */
data class TimerStyleConfig(
    val background: File,
    val title: TimerStyleArea,
    val countdown: TimerStyleArea,
    val targetDayOfWeek: TimerStyleArea?
)
