package unnamed

/** The styles the timer style screen marks as chosen (TimerStyleItemMapper): the timer's style id. */
class StyleState(@JvmField val styleIds: List<Long>)
