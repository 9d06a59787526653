/*
 * Contract between the bonus screen and its data sources. Suspend calls wrap their outcome in
 * DataResult, while the three shop lists come back as PagedEntity built from QueryParams without
 * suspending.
 */
package unnamed

import java.io.File

/** Gold: the bonus screen (daily sign-ins and tasks) and the task rewards; BonusRepoImpl implements it. */
interface BonusRepository {
    /**
     * The cached getter returns a nullable screen, so callers must handle the case where no screen
     * is kept.
     */
    suspend fun getBonusScreenAndCacheResult(): DataResult<BonusScreen>

    suspend fun getCachedBonusScreen(): BonusScreen?

    suspend fun clearBonusScreen()

    suspend fun invalidateCache()

    suspend fun completeTask(task: BonusTask): DataResult<Unit>

    /**
     * Both claims return DataResult<Int>, unlike completeTask's DataResult<Unit>, so a successful
     * claim carries a number back to the caller.
     */
    suspend fun claimTaskBonus(task: BonusTask): DataResult<Int>

    suspend fun claimDailyBonus(dailyBonus: BonusDailyStateEntity): DataResult<Int>

    suspend fun redeemDiaryFrame(frame: BonusShopDiaryFrameEntity): DataResult<Unit>

    fun getShopDiaryFramePagedEntity(query: QueryParams): PagedEntity<BonusShopDiaryFrameEntity>

    /**
     * On success this yields the downloaded File, while each redeem call only reports success or
     * failure.
     */
    suspend fun downloadWallpaper(wallpaper: BonusShopWallpaperEntity): DataResult<File>

    fun getShopWallpaperPagedEntity(query: QueryParams): PagedEntity<BonusShopWallpaperEntity>

    suspend fun redeemWallpaper(wallpaper: BonusShopWallpaperEntity): DataResult<Unit>

    suspend fun redeemNoteBackground(noteBackground: BonusItem): DataResult<Unit>

    fun getShopNoteBackgroundPagedEntity(query: QueryParams): PagedEntity<BonusItem>
}
