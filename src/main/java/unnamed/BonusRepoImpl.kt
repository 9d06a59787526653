/*
 * Runs the bonus feature's data work against a Retrofit BonusApi: it claims daily and task
 * bonuses, completes tasks, redeems shop items and downloads wallpapers. The bonus screen is
 * cached as Moshi JSON in SharedPreferences, and three paged shop lists are built with
 * SimpleBoundaryCheck over rows kept by a DAO. Most calls run the request through requestWithRetry
 * inside try/catch and turn any exception into DataResult.Failure. After a redeem succeeds on the
 * server, the item is unlocked locally. invalidateCache empties the paged rows and their has-more
 * flags.
 */
package unnamed

import retrofit2.Retrofit

import android.content.Context
import android.content.SharedPreferences
import android.webkit.MimeTypeMap
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.BonusScreenData
import com.dornenex.toxx.data.data.BonusShopDiaryFrameData
import com.dornenex.toxx.data.data.BonusShopNoteBackgroundData
import com.dornenex.toxx.data.data.BonusShopWallpaperData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import okio.buffer
import okio.sink
import okio.source
import java.io.File

/**
 * The database is used only to reach the DAO, so it is not kept as a field.
 */
internal class BonusRepoImpl(
    private val context: Context,
    private val ioContext: Context2,
    private val retrofit: Retrofit,
    database: ToxxEphemeralDatabase,
    private val sharedPreferences: SharedPreferences,
    private val bonusScreenMapper: BonusScreenMapper,
) : BonusRepository {

    /**
     * Built on first access, so creating the repository does not open the DAO.
     */
    private val bonusDao by lazy { database.stickerDao() }

    /**
     * The Retrofit proxy is created once, on first use, and then shared by every call.
     */
    private val bonusApi: BonusApi by lazy { retrofit.create(BonusApi::class.java) }

    /**
     * States 1 and 3 post through postAnyBonus and report the gold the server returns. State 2
     * calls claimDailyReward and reports the entity's own amount. Any other state throws, and the
     * catch returns that as Failure.
     */
    override suspend fun claimDailyBonus(dailyBonus: BonusDailyStateEntity) = try {
        val gold = requestWithRetry {
            if (dailyBonus.state == 1 || dailyBonus.state == 3) {
                bonusApi.postAnyBonus(dailyBonus.id, 0, 1).gold
            } else if (dailyBonus.state == 2) {
                bonusApi.claimDailyReward(dailyBonus.id)
                dailyBonus.amount
            } else {
                throw IllegalArgumentException("Unable to claim $dailyBonus")
            }
        }
        DataResult.Success(gold)
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * The server form is stored before mapping, so if the mapper throws, the cache is already
     * updated while the caller gets Failure.
     */
    override suspend fun getBonusScreenAndCacheResult() = try {
        val result = requestWithRetry { bonusApi.getBonusScreen() }
        sharedPreferences.edit {
            putString(
                BONUS_SCREEN_KEY, Moshi.Builder().build().adapter(BonusScreenData::class.java)
                    .toJson(result)
            )
        }
        DataResult.Success(result.appJsonToEnt(bonusScreenMapper))
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * Returns null when nothing is stored or when fromJson yields null. An exception from parsing
     * or from the mapper also gives null, so a bad cache never throws here.
     */
    override suspend fun getCachedBonusScreen(): BonusScreen? {
        return sharedPreferences.getString(BONUS_SCREEN_KEY, null)
            ?.let {
                try {
                    Moshi.Builder().build().adapter(BonusScreenData::class.java).fromJson(it)
                        ?.appJsonToEnt(
                            bonusScreenMapper
                        )
                } catch (e: Exception) {
                    null
                }
            }
    }

    /**
     * The local unlock runs only after redeem returns without throwing.
     */
    override suspend fun redeemDiaryFrame(frame: BonusShopDiaryFrameEntity) = try {
        requestWithRetry { bonusApi.redeem(frame.id) }
        bonusDao.unlockDiaryFrame(frame.id)
        DataResult.Success(Unit)
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * Only the cached screen is removed, so getCachedBonusScreen returns null until the next
     * fetch.
     */
    override suspend fun clearBonusScreen() {
        sharedPreferences.edit { remove(BONUS_SCREEN_KEY) }
    }

    /**
     * onRequest works out the next page from the cached row count: 45 rows gives 45 / 20 + 1 = 3.
     * It returns true only when a full page came back, so a short page ends loading.
     */
    override fun getShopDiaryFramePagedEntity(query: QueryParams) =
        BonusShopDiaryFrameEntity.ShopDiaryFrameFactory().let { factory ->
            SimpleBoundaryCheck.buildCategoryPagedEntity(
                coroutineScope = query,
                ioCoroutineContext = ioContext,
                sharedPreferences = sharedPreferences,
                pageSize = DEFAULT_PAGE_SIZE,
                resourceKey = "has_more_bonus_shop_diary_frames",
                onNuke = { bonusDao.deleteAllDiaryFrames() },
                onRequest = {
                    // The next page follows the items already cached.
                    val page = bonusDao.countDiaryFrames() / DEFAULT_PAGE_SIZE + 1
                    val data = requestWithRetry { bonusApi.getShopDiaryFrames(page, DEFAULT_PAGE_SIZE) }
                    bonusDao.replaceDiaryFrames(data)
                    data.size >= DEFAULT_PAGE_SIZE
                },
                onError = { it },
                sourceFactory = bonusDao.pagedDiaryFrames(),
                mapper = { data: BonusShopDiaryFrameData -> data.appJsonToEnt(factory) }
            )
        }

    /**
     * The file is named from the id and the URL's extension: id 7 with an image URL ending in .jpg
     * gives bonus_wallpapers/7.jpg in the cache dir.
     */
    override suspend fun downloadWallpaper(wallpaper: BonusShopWallpaperEntity): DataResult<File> {
        val dir = File(context.cacheDir, "bonus_wallpapers")
        dir.ensureDirectory()
        val file =
            File(dir, "${wallpaper.id}.${MimeTypeMap.getFileExtensionFromUrl(wallpaper.imageUrl)}")
        // A file already present is returned without a download, because the catch below deletes
        // files whose copy failed.
        if (file.exists()) {
            return DataResult.Success(file)
        }
        // Unlike bonusApi, this proxy is created again on each call.
        val service = retrofit.create(DownloadService::class.java)
        return try {
            // The whole download and copy runs inside the retry. file.sink() opens without append,
            // so each attempt writes the file from its start.
            requestWithRetry {
                service.download(wallpaper.imageUrl).byteStream().source().buffer().use { source ->
                    file.sink().buffer().use { sink ->
                        sink.writeAll(source)
                    }
                }
            }
            DataResult.Success(file)
        } catch (e: Exception) {
            // Drop the partially written file so a later call downloads it again.
            file.delete()
            DataResult.Failure(e)
        }
    }

    /**
     * The task id goes in the second argument, and the gold comes from the response.
     */
    override suspend fun claimTaskBonus(task: BonusTask) = try {
        val gold = requestWithRetry { bonusApi.postAnyBonus(0, task.id, 0).gold }
        DataResult.Success(gold)
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * Same scheme as the diary frames, using the wallpaper DAO calls and their own has-more key.
     */
    override fun getShopWallpaperPagedEntity(query: QueryParams) =
        BonusShopWallpaperEntity.ShopWallpaperFactory().let { factory ->
            SimpleBoundaryCheck.buildCategoryPagedEntity(
                coroutineScope = query,
                ioCoroutineContext = ioContext,
                sharedPreferences = sharedPreferences,
                pageSize = DEFAULT_PAGE_SIZE,
                resourceKey = "has_more_bonus_shop_wallpapers",
                onNuke = { bonusDao.deleteAllWallpapers() },
                onRequest = {
                    // The next page follows the items already cached.
                    val page = bonusDao.countWallpapers() / DEFAULT_PAGE_SIZE + 1
                    val data = requestWithRetry { bonusApi.getShopWallpapers(page, DEFAULT_PAGE_SIZE) }
                    bonusDao.replaceWallpapers(data)
                    data.size >= DEFAULT_PAGE_SIZE
                },
                onError = { it },
                sourceFactory = bonusDao.pagedWallpapers(),
                mapper = { data: BonusShopWallpaperData -> data.appJsonToEnt(factory) }
            )
        }

    override suspend fun redeemWallpaper(wallpaper: BonusShopWallpaperEntity) = try {
        requestWithRetry { bonusApi.redeem(wallpaper.id) }
        bonusDao.unlockWallpaper(wallpaper.id)
        DataResult.Success(Unit)
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * Only the server is told. No local row changes.
     */
    override suspend fun completeTask(task: BonusTask) = try {
        requestWithRetry { bonusApi.completeTask(task.id) }
        DataResult.Success(Unit)
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * Clears each category's rows and removes the prefs entries named BOUNDARY_KEY_PREFIX plus the
     * resourceKey strings given to the paged builders. The cached bonus screen is left in place.
     */
    override suspend fun invalidateCache() {
        bonusDao.deleteAllDiaryFrames()
        sharedPreferences.edit { remove("$BOUNDARY_KEY_PREFIX$HAS_MORE_BONUS_SHOP_DIARY_FRAMES") }
        bonusDao.deleteAllNoteBackgrounds()
        sharedPreferences.edit { remove("$BOUNDARY_KEY_PREFIX$HAS_MORE_BONUS_SHOP_NOTE_BACKGROUNDS") }
        bonusDao.deleteAllWallpapers()
        sharedPreferences.edit { remove("$BOUNDARY_KEY_PREFIX$HAS_MORE_BONUS_SHOP_WALLPAPERS") }
    }

    /**
     * Same order as the other redeems: server first, then the local unlock.
     */
    override suspend fun redeemNoteBackground(noteBackground: BonusItem) = try {
        requestWithRetry { bonusApi.redeem(noteBackground.id) }
        bonusDao.unlockNoteBackground(noteBackground.id)
        DataResult.Success(Unit)
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * Third paged list, using the note background DAO calls and key.
     */
    override fun getShopNoteBackgroundPagedEntity(query: QueryParams) =
        BonusItem.ShopNoteBackgroundFactory().let { factory ->
            SimpleBoundaryCheck.buildCategoryPagedEntity(
                coroutineScope = query,
                ioCoroutineContext = ioContext,
                sharedPreferences = sharedPreferences,
                pageSize = DEFAULT_PAGE_SIZE,
                resourceKey = "has_more_bonus_shop_note_backgrounds",
                onNuke = { bonusDao.deleteAllNoteBackgrounds() },
                onRequest = {
                    // The next page follows the items already cached.
                    val page = bonusDao.countNoteBackgrounds() / DEFAULT_PAGE_SIZE + 1
                    val data =
                        requestWithRetry { bonusApi.getShopNoteBackgrounds(page, DEFAULT_PAGE_SIZE) }
                    bonusDao.replaceNoteBackgrounds(data)
                    data.size >= DEFAULT_PAGE_SIZE
                },
                onError = { it },
                sourceFactory = bonusDao.pagedNoteBackgrounds(),
                mapper = { data: BonusShopNoteBackgroundData -> data.appJsonToEnt(factory) }
            )
        }

    private companion object {
        const val BONUS_SCREEN_KEY = "bonus_screen"
        /**
         * Used both as the request size and in the next-page arithmetic. With 40 rows cached, size
         * 20 asks for page 3, but size 30 would ask for page 2 and fetch rows 31–60 again.
         */
        const val DEFAULT_PAGE_SIZE = 20
        const val BOUNDARY_KEY_PREFIX = "boundary_"
        /**
         * These three names must match the resourceKey strings written inline in the paged
         * builders, or invalidateCache removes the wrong entries.
         */
        const val HAS_MORE_BONUS_SHOP_DIARY_FRAMES = "has_more_bonus_shop_diary_frames"
        const val HAS_MORE_BONUS_SHOP_NOTE_BACKGROUNDS = "has_more_bonus_shop_note_backgrounds"
        const val HAS_MORE_BONUS_SHOP_WALLPAPERS = "has_more_bonus_shop_wallpapers"
    }
}
