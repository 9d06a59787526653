package unnamed

/** Gold: the bonus screen (daily sign-ins and tasks) and the task rewards; BonusRepoImpl implements it. */
interface BonusRepository {
    suspend fun getBonusScreenAndCacheResult(): DataResult<BonusScreen>

    suspend fun getCachedBonusScreen(): BonusScreen?

    suspend fun clearBonusScreen()

    suspend fun invalidateCache()

    suspend fun completeTask(task: BonusTask): DataResult<Unit>

    suspend fun claimTaskBonus(task: BonusTask): DataResult<Int>
}
