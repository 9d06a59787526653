package unnamed

/** The bonus screen as the use cases read it: its tasks. */
data class BonusScreen(val tasks: List<BonusTask>)
