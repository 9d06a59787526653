package unnamed

/**
 * The bonus screen as the use cases read it: the week's daily sign-ins (the seven cards; ScreenObserver's
 * BonusDailyResult) and the tasks.
 */
data class BonusScreen(@JvmField val tasks: List<BonusTask>, @JvmField val states: List<BonusDailyStateEntity> = emptyList())
