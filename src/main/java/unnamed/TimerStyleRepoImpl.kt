package unnamed

import retrofit2.Retrofit

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.TimerStyleData
import com.dornenex.toxx.data.data.TimerStyleDetailData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import java.io.File

import kotlin.coroutines.CoroutineContext
class TimerStyleRepoImpl(
    private val ioContext: CoroutineContext,
    private val context: Context,
    private val exceptionTransformer: ExceptionTransformer,
    private val retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences,
    database: ToxxEphemeralDatabase,
    private val timerStyleCategoryMapper: TimerStyleCategoryMapper,
    private val timerStyleMapper: TimerStyleMapper,
    private val tokenRepo: TokenRepository,
) : TimerStyleRepo {

    private val timerStyleDao = database.makeShopDao()

    override suspend fun invalidateCache() {
        // The stored rows and their boundary flags are cleared together. Otherwise a flag left
        // behind could stop the next load from starting again at page 1.
        timerStyleDao.deleteAllCategoryCovers()
        sharedPreferences.edit {
            // The paging helper stores its boundary flags with a "boundary_" prefix
            remove("boundary_$boundaryMoreTimerStyleCategory")
        }

        timerStyleDao.deleteAllWorkStickerShopItems()
        sharedPreferences.edit {
            val prefix = "boundary_$boundaryMoreTimerStyle"
            // Per-category flags are stored under keys that begin with this prefix, so the whole
            // preference map is scanned. The removals are collected in the editor and applied only
            // after the loop ends, so the map is not changed while it is being iterated.
            for ((key, _) in sharedPreferences.all) {
                if (key.startsWith(prefix)) {
                    remove(key)
                }
            }
        }
    }

    override suspend fun getTimerStyle(name: String, light: Boolean): TimerStyleConfig {
        val directory =
            ToxxCacheManager(File(context.filesDir, "timer_styles"), retrofit).getOrRequest(name)
        val config = File(directory, if (light) "bg.json" else "banner.json")
        // `light` selects bg.json, otherwise banner.json. A missing file fails here, before
        // parsing, and the message lists the directory contents.
        if (!config.exists()) {
            throw IllegalStateException("Missing timer style config file ${directory.name}: ${directory.listFiles()}")
        }
        // Moshi returns null for a JSON `null` document, which is turned into an error here. Each
        // `coordinate` array must have at least 4 entries, read as left, top, right, bottom.
        // Otherwise indexing throws.
        val timerStyleData = Moshi.Builder().build()
            .adapter(TimerStyleDetailData::class.java)
            .fromJson(config.readText())
            ?: throw IllegalStateException("Missing timer style config ${config.readText()}")

        return TimerStyleConfig(
            background = File(directory, timerStyleData.image),
            title = TimerStyleArea(
                areaRect = RectF(
                    timerStyleData.titleRect.coordinate[0],
                    timerStyleData.titleRect.coordinate[1],
                    timerStyleData.titleRect.coordinate[2],
                    timerStyleData.titleRect.coordinate[3],
                ),
                fontMaxSizeInSp = timerStyleData.titleRect.fontSize,
                fontColor = timerStyleData.titleRect.fontColor.toColorInt(),
                shadowColor = if (timerStyleData.titleRect.shadowSwitch == 1) {
                    // A shadow is drawn only when shadowSwitch is exactly 1. Any other value gives
                    // a transparent shadow.
                    timerStyleData.titleRect.shadowColor.toColorInt()
                } else {
                    Color.TRANSPARENT
                },
            ),
            countdown = TimerStyleArea(
                areaRect = RectF(
                    timerStyleData.countdownRect.coordinate[0],
                    timerStyleData.countdownRect.coordinate[1],
                    timerStyleData.countdownRect.coordinate[2],
                    timerStyleData.countdownRect.coordinate[3],
                ),
                fontMaxSizeInSp = timerStyleData.countdownRect.fontMaxSize,
                fontMinSizeInSp = timerStyleData.countdownRect.fontMaxSize,
                fontMaxLines = timerStyleData.countdownRect.fontMinSize,
                fontColor = timerStyleData.countdownRect.fontColor.toColorInt(),
                shadowColor = if (timerStyleData.countdownRect.shadowSwitch == 1) {
                    timerStyleData.countdownRect.shadowColor.toColorInt()
                } else {
                    Color.TRANSPARENT
                },
            ),
            targetDayOfWeek = timerStyleData.goalDayRect?.let {
                // goalDayRect is optional. Without it, the style has no day-of-week area.
                TimerStyleArea(
                    areaRect = RectF(
                        it.coordinate[0],
                        it.coordinate[1],
                        it.coordinate[2],
                        it.coordinate[3],
                    ),
                    fontMaxSizeInSp = it.fontSize,
                    fontColor = it.fontColor.toColorInt(),
                    shadowColor = if (it.shadowSwitch == 1) it.shadowColor.toColorInt()
                    else Color.TRANSPARENT,
                )
            },
        )
    }

    /**
     * Built-in styles need no download. Their rectangles are fractions between 0 and 1, and their
     * backgrounds are copied from a drawable into app storage.
     */
    override suspend fun getDeviceSimpleTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_device_simple,
                "device_simple.png"
            ),
            title = TimerStyleArea(
                areaRect = RectF(
                    0.23F, 0.11F, 0.77F, 0.33F,
                ),
                fontMaxSizeInSp = 14,
                fontColor = Color.WHITE,
                shadowColor = "#b4b4b4".toColorInt(),
            ),
            countdown = TimerStyleArea(
                areaRect = RectF(
                    0.23F, 0.38F, 0.77F, 0.81F,
                ),
                fontMaxSizeInSp = 50,
                fontMinSizeInSp = 50,
                fontMaxLines = 10,
                fontColor = Color.WHITE,
                shadowColor = "#b4b4b4".toColorInt(),
            ),
            targetDayOfWeek = null,
        )
    }

    override suspend fun getExampleSimpleTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_default_simple,
                "default_simple.png"
            ),
            title = TimerStyleArea(
                areaRect = RectF(
                    0.23F, 0.06F, 0.77F, 0.26F,
                ),
                fontMaxSizeInSp = 14,
                fontColor = Color.WHITE,
                shadowColor = Color.TRANSPARENT,
            ),
            countdown = TimerStyleArea(
                areaRect = RectF(
                    0.23F, 0.47F, 0.77F, 0.82F,
                ),
                fontMaxSizeInSp = 50,
                fontMinSizeInSp = 50,
                fontMaxLines = 10,
                fontColor = "#383838".toColorInt(),
                shadowColor = Color.TRANSPARENT,
            ),
            targetDayOfWeek = null,
        )
    }

    override suspend fun getExampleAdvancedTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_default_advanced,
                "default_advanced.png"
            ),
            title = TimerStyleArea(
                areaRect = RectF(
                    0.23F, 0.19F, 0.77F, 0.3F
                ),
                fontMaxSizeInSp = 14,
                fontColor = Color.WHITE,
                shadowColor = Color.TRANSPARENT
            ),
            countdown = TimerStyleArea(
                areaRect = RectF(
                    0.23F, 0.39F, 0.77F, 0.66F
                ),
                fontMaxSizeInSp = 50,
                fontMinSizeInSp = 50,
                fontMaxLines = 10,
                fontColor = "#383838".toColorInt(),
                shadowColor = Color.TRANSPARENT,
            ),
            targetDayOfWeek = TimerStyleArea(
                areaRect = RectF(
                    0.23F, 0.75F, 0.77F, 0.82F,
                ),
                fontMaxSizeInSp = 12,
                fontColor = "#a4a4a4".toColorInt(),
                shadowColor = Color.TRANSPARENT
            ),
        )
    }

    override fun getTimerStyleSource(
        coroutineScope: xw,
        groupId: Long
    ): ay1<TimerStyle> {
        // The category's pages and the "more" flag use the same pageSize, so stored counts map
        // straight onto page numbers.
        val service = retrofit.create(TimerStyleApi::class.java)
        val localFlow = timerStyleDao.getTimerStylesByCategory(groupId)
        return PagedSource.buildCategoryPagedEntity(
            coroutineScope,
            ioContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = pageSize,
            boundaryMorePrefKey = boundaryMoreTimerStyle,
            dropAll = {
                timerStyleDao.deleteStickerCategoryById(groupId)
            },
            requestNext = {
                val hasDownloaded = timerStyleDao.countTimerStyles()
                val hasGroupDownloaded = timerStyleDao.countWorkStickerShopItemsInGroup(groupId)
                val nextPageCount =
                    (timerStyleDao.countTimerStylesInCategory(groupId) - if (hasGroupDownloaded > 0) 2 else 0)
                        .takeIf { it >= 0 }
                        ?: 0
                val result = requestWithRetry {
                    // The stored count is reduced by 2 when the group already has items, and never
                    // goes below 0. The page is then derived from it. For example, 22 stored gives
                    // 20, and 20 / 10 + 1 = page 3. A count of 0 gives page 1.
                    service.getTimerStyles(
                        categoryId = groupId,
                        page = nextPageCount / pageSize + 1,
                        pageSize = pageSize
                    )
                }
                val hasMore = result.size >= pageSize
                // Two placeholder entries are put in front when nothing has been stored yet
                val extraInfo = if (hasDownloaded == 0) {
                    // These placeholders are added only when no timer style is stored at all.
                    // Their sort indices of Long.MIN_VALUE and Long.MIN_VALUE + 1 put them ahead
                    // of every fetched item. They have an empty name and thumbnail.
                    listOf(
                        TimerStyleData(
                            sortIndex = Long.MIN_VALUE,
                            name = "",
                            isPassed = 1,
                            thumbnail = "",
                        ),
                        TimerStyleData(
                            sortIndex = Long.MIN_VALUE + 1,
                            name = "",
                            isPassed = 1,
                            thumbnail = "",
                        ),
                    )
                } else {
                    // Once any style is stored, later pages carry no placeholders.
                    emptyList()
                }
                val items = extraInfo + result
                items.forEach { it.categoryId = groupId }
                timerStyleDao.insertTimerStyles(items)
                hasMore
            },
            mapLocalToEntity = {
                it.convert(timerStyleMapper)
            },
            transformException = { exceptionTransformer.transform(it) },
            localFlow = localFlow,
            id = groupId
        )
    }

    override suspend fun getDeviceAdvancedTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_device_advanced,
                "device_advanced.png"
            ),
            title = TimerStyleArea(
                areaRect = RectF(
                    0.11F, 0.08F, 0.89F, 0.21F,
                ),
                fontMaxSizeInSp = 14,
                fontColor = Color.WHITE,
                shadowColor = "#b4b4b4".toColorInt()
            ),
            countdown = TimerStyleArea(
                areaRect = RectF(
                    0.18F, 0.36F, 0.82F, 0.67F
                ),
                fontMaxSizeInSp = 50,
                fontMinSizeInSp = 50,
                fontMaxLines = 10,
                fontColor = Color.WHITE,
                shadowColor = "#b4b4b4".toColorInt()
            ),
            targetDayOfWeek = TimerStyleArea(
                areaRect = RectF(
                    0.18F, 0.86F, 0.82F, 0.96F,
                ),
                fontMaxSizeInSp = 12,
                fontColor = Color.WHITE,
                shadowColor = "#b4b4b4".toColorInt()
            ),
        )
    }

    override fun getTimerStyleCategorySource(
        coroutineScope: xw
    ): ay1<TimerStyleCategory> {
        val timerStyleService = retrofit.create(TimerStyleApi::class.java)
        return PagedSource.buildPagedEntity(
            coroutineScope,
            ioContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = pageSize,
            boundaryMorePrefKey = boundaryMoreTimerStyleCategory,
            additionalBoundaryMoreToClearPrefKey = boundaryMoreTimerStyle,
            dropAll = {
                timerStyleDao.deleteAllCategoryCovers()
            },
            requestNext = {
                tokenRepo.loadUserName()
                val nextPageCount = timerStyleDao.countCategoryCovers() - 1
                val result = requestWithRetry {
                    // One row is subtracted before deriving the page. With 0 stored, -1 / 10 is 0
                    // because integer division truncates toward zero, so page 1 is requested. With
                    // 11 stored, 10 / 10 + 1 = page 2. As with styles, only a full page counts as
                    // "has more", so an exact last page costs one extra empty request.
                    timerStyleService.getTimerStyleCategories(
                        page = nextPageCount / pageSize + 1,
                        pageSize = pageSize
                    )
                }
                val hasMore = result.size >= pageSize
                timerStyleDao.insertTimerStyleCategories(result)
                hasMore
            },
            mapLocalToEntity = {
                it.convert(timerStyleCategoryMapper)
            },
            transformException = { exceptionTransformer.transform(it) },
            localFlow = timerStyleDao.getTimerStyleCategories(),
        )
    }

    /**
     * Returns the cached PNG for `fileName` when it exists. Otherwise it decodes the drawable and
     * writes it once. The quality value 100 has no effect for PNG, which is lossless.
     */
    suspend fun getTimerStyleFileFromResources(
        resId: Int, fileName: String
    ) = requestWithRetry {
        val directory = File(context.filesDir, "timer_styles_special")
            .apply { ensureDirectory(this) }
        val bgFile = File(directory, fileName)
        // An existing file is reused as is, so replacing the drawable does not refresh a file that
        // was already written.
        if (!bgFile.exists()) {
            recreateFile(bgFile)
            bgFile.outputStream().use {
                BitmapFactory.decodeResource(context.resources, resId)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        bgFile
    }
}

/**
 * Used both as the request size and in the page arithmetic. Changing it makes row counts that are
 * already stored map to different pages.
 */
private const val pageSize = 10
/**
 * invalidateCache prefixes this with "boundary_" and matches keys by that prefix, so it has to
 * stay in line with the key format the paging helper uses.
 */
private const val boundaryMoreTimerStyle = "has_more_timer_style"
private const val boundaryMoreTimerStyleCategory = "has_more_timer_style_category"
