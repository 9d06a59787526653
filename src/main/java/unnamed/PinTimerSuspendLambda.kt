package unnamed

private suspend fun TimerRepoImpl.pinTimerById(timerId: Long) {
    val timers = timerDao.getTimers()
    // The timer is marked for sync before the lookup, so an id with no matching timer is still
    // marked.
    SyncSettings.markTimerSync(timerId)
    val pinnedTimer = timers.find { it.id == timerId } ?: return
    val newTimers = (listOf(pinnedTimer) + timers.filter { it.id != timerId })
    val totalCount = newTimers.size
    // Highest order goes to the first (pinned) timer
    newTimers.forEachIndexed { index, timer ->
        val newOrder = (totalCount - 1) - index
        if (newOrder != timer.order) {
            timerDao.updateTimer(timer.copy(order = newOrder))
        }
    }
}
