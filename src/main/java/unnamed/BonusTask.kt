package unnamed

/** One bonus task (BonusScreenData.Task): progress toward targetCount, reward in gold. */
data class BonusTask(
    val id: Long,
    val type: Int,
    val targetCount: Int,
    val progress: Int,
    val title: String,
    val description: String,
    val reward: Int,
    val iconImageUrl: String,
    val isCompleted: Boolean,
) {
    /** Target reached, whether or not the reward is collected yet (isCompleted). */
    val isPending: Boolean
        get() = progress >= targetCount
}
