/*
 * Supplies timer style layouts and paged lists of timer styles and their categories. A downloaded
 * style is fetched into a folder by CacheManager. Its JSON config is then parsed with Moshi into a
 * TimerStyleConfig of areas, font sizes and colors. The four built-in styles are hard-coded, and
 * their backgrounds are decoded from drawables and saved once as PNG files. Each paged source
 * pairs a DAO flow with SimpleBoundaryCheck, whose onRequest fetches and stores the next page and
 * returns the has-more flag that it keeps in shared preferences; invalidateCache clears the stored
 * rows and those flags together.
 */
package unnamed

import retrofit2.Retrofit

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.RectF
import androidx.core.content.edit
import androidx.core.graphics.toColorInt
import com.squareup.moshi.Moshi
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.TimerStyleData
import com.dornenex.toxx.data.data.TimerStyleDetailData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.CoroutineContext
/**
 * The repository keeps no mutable state of its own: rows live in the DAO, paging flags live in
 * sharedPreferences, and files live under context.filesDir.
 */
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

    /**
     * Every timer style and category row is read, inserted and deleted through this one DAO,
     * including the clearing done in invalidateCache.
     */
    private val timerStyleDao = database.categoryStickerDao()

    /**
     * Rows and their has-more flags are cleared together, so the next page request starts again
     * from page 1 instead of trusting a flag that no longer matches an empty table.
     */
    override suspend fun invalidateCache() {
        timerStyleDao.deleteAllTimerStyleCategories()
        sharedPreferences.edit {
            // The paging helper stores its boundary flags with a "boundary_" prefix
            remove("boundary_$boundaryMoreTimerStyleCategory")
        }

        timerStyleDao.deleteAllTimerStyles()
        sharedPreferences.edit {
            val prefix = "boundary_$boundaryMoreTimerStyle"
            // Any key beginning with the prefix is removed, not just an exact match, so longer
            // keys built on it are cleared too. The category flag also matches the prefix, but it
            // was already removed above.
            for ((key, _) in sharedPreferences.all) {
                if (key.startsWith(prefix)) {
                    remove(key)
                }
            }
        }
    }

    /**
     * The light variant reads bg.json and the other variant reads banner.json, both from the
     * style's folder. The background path named in the config is resolved inside that same folder.
     */
    override suspend fun getTimerStyle(name: String, light: Boolean): TimerStyleConfig {
        val directory =
            CacheManager(File(context.filesDir, "timer_styles"), retrofit).getOrRequest(name)
        val config = File(directory, if (light) "bg.json" else "banner.json")
        if (!config.exists()) {
            throw IllegalStateException("Missing timer style config file ${directory.name}: ${directory.listFiles()}")
        }
        // A new Moshi instance is built on each call, and a null parse result is turned into an
        // IllegalStateException rather than returned.
        val timerStyleData = Moshi.Builder().build()
            .adapter(TimerStyleDetailData::class.java)
            .fromJson(config.readText())
            ?: throw IllegalStateException("Missing timer style config ${config.readText()}")

        // Each coordinate array must hold at least four values, used as left, top, right and
        // bottom in that order. Each color string goes through toColorInt, which throws on a value
        // it cannot parse. A shadow color is used only when shadowSwitch is exactly 1; any other
        // value gives Color.TRANSPARENT.
        return TimerStyleConfig(
            background = File(directory, timerStyleData.image),
            title = TimerStyleArea(
                RectF(
                    timerStyleData.titleRect.coordinate[0],
                    timerStyleData.titleRect.coordinate[1],
                    timerStyleData.titleRect.coordinate[2],
                    timerStyleData.titleRect.coordinate[3],
                ),
                timerStyleData.titleRect.fontSize,
                timerStyleData.titleRect.fontSize,
                timerStyleData.titleRect.fontSize,
                timerStyleData.titleRect.fontColor.toColorInt(),
                if (timerStyleData.titleRect.shadowSwitch == 1) {
                    timerStyleData.titleRect.shadowColor.toColorInt()
                } else {
                    Color.TRANSPARENT
                }
            ),
            countdown = TimerStyleArea(
                RectF(
                    timerStyleData.countdownRect.coordinate[0],
                    timerStyleData.countdownRect.coordinate[1],
                    timerStyleData.countdownRect.coordinate[2],
                    timerStyleData.countdownRect.coordinate[3],
                ),
                timerStyleData.countdownRect.fontMaxSize,
                timerStyleData.countdownRect.fontMaxSize,
                timerStyleData.countdownRect.fontMinSize,
                timerStyleData.countdownRect.fontColor.toColorInt(),
                if (timerStyleData.countdownRect.shadowSwitch == 1) {
                    timerStyleData.countdownRect.shadowColor.toColorInt()
                } else {
                    Color.TRANSPARENT
                }
            ),
            targetDayOfWeek = timerStyleData.goalDayRect?.let {
                TimerStyleArea(
                    RectF(
                        it.coordinate[0],
                        it.coordinate[1],
                        it.coordinate[2],
                        it.coordinate[3],
                    ),
                    it.fontSize,
                    it.fontSize,
                    it.fontSize,
                    it.fontColor.toColorInt(),
                    if (it.shadowSwitch == 1) it.shadowColor.toColorInt()
                    else Color.TRANSPARENT
                )
            },
        )
    }

    /**
     * This style has no day-of-week area. Its white text is paired with a grey shadow color.
     */
    override suspend fun getDeviceSimpleTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_device_simple,
                "device_simple.png"
            ),
            title = TimerStyleArea(
                RectF(
                    0.23F, 0.11F, 0.77F, 0.33F,
                ),
                14,
                14,
                14,
                Color.WHITE,
                "#b4b4b4".toColorInt()
            ),
            countdown = TimerStyleArea(
                RectF(
                    0.23F, 0.38F, 0.77F, 0.81F,
                ),
                50,
                50,
                10,
                Color.WHITE,
                "#b4b4b4".toColorInt()
            ),
            targetDayOfWeek = null,
        )
    }

    /**
     * Both areas here use a transparent shadow, and the countdown text is dark grey instead of
     * white.
     */
    override suspend fun getExampleSimpleTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_default_simple,
                "default_simple.png"
            ),
            title = TimerStyleArea(
                RectF(
                    0.23F, 0.06F, 0.77F, 0.26F,
                ),
                14,
                14,
                14,
                Color.WHITE,
                Color.TRANSPARENT
            ),
            countdown = TimerStyleArea(
                RectF(
                    0.23F, 0.47F, 0.77F, 0.82F,
                ),
                50,
                50,
                10,
                "#383838".toColorInt(),
                Color.TRANSPARENT
            ),
            targetDayOfWeek = null,
        )
    }

    /**
     * This example differs from the simple one by adding a day-of-week area in lighter grey below
     * the countdown.
     */
    override suspend fun getExampleAdvancedTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_default_advanced,
                "default_advanced.png"
            ),
            title = TimerStyleArea(
                RectF(
                    0.23F, 0.19F, 0.77F, 0.3F
                ),
                14,
                14,
                14,
                Color.WHITE,
                Color.TRANSPARENT
            ),
            countdown = TimerStyleArea(
                RectF(
                    0.23F, 0.39F, 0.77F, 0.66F
                ),
                50,
                50,
                10,
                "#383838".toColorInt(),
                Color.TRANSPARENT
            ),
            targetDayOfWeek = TimerStyleArea(
                RectF(
                    0.23F, 0.75F, 0.77F, 0.82F,
                ),
                12,
                12,
                12,
                "#a4a4a4".toColorInt(),
                Color.TRANSPARENT
            ),
        )
    }

    /**
     * Rows for one category are read from the local flow, and more are requested from the API when
     * the paging helper needs them. Each fetched page is written to the DAO, and the flow then
     * delivers the rows.
     */
    override fun getTimerStyleSource(
        coroutineScope: CoroutineScope,
        groupId: Long
    ): PagedEntity<TimerStyleEntity> {
        val service = retrofit.create(TimerStyleApi::class.java)
        val localFlow = timerStyleDao.getTimerStylesByCategory(groupId)
        return SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = pageSize,
            resourceKey = boundaryMoreTimerStyle,
            onNuke = {
                timerStyleDao.deleteTimerStylesByParent(groupId)
            },
            onRequest = {
                val hasDownloaded = timerStyleDao.countTimerStyles()
                val hasGroupDownloaded = timerStyleDao.countTimerStylesWithNegativeBgId(groupId)
                val nextPageCount =
                    (timerStyleDao.countTimerStylesInCategory(groupId) - if (hasGroupDownloaded > 0) 2 else 0)
                        .takeIf { it >= 0 }
                        ?: 0
                val result = requestWithRetry {
                    // The page is 1-based: 0 stored rows gives page 1, and 10 gives page 2.
                    service.getTimerStyles(
                        categoryId = groupId,
                        page = nextPageCount / pageSize + 1,
                        pageSize = pageSize
                    )
                }
                val hasMore = result.size >= pageSize
                // Two placeholder entries are put in front when nothing has been stored yet
                val extraInfo = if (hasDownloaded == 0) {
                    // The placeholders have two distinct negative ids. That is what
                    // countTimerStylesWithNegativeBgId detects in later requests.
                    listOf(
                        TimerStyleData(
                            bgId = Long.MIN_VALUE,
                            url = "",
                            isUnlock = 1,
                            preview = "",
                        ),
                        TimerStyleData(
                            bgId = Long.MIN_VALUE + 1,
                            url = "",
                            isUnlock = 1,
                            preview = "",
                        ),
                    )
                } else {
                    emptyList()
                }
                val items = extraInfo + result
                items.forEach { it.parentId = groupId }
                timerStyleDao.insertTimerStyles(items)
                hasMore
            },
            mapper = {
                it.convert(timerStyleMapper)
            },
            onError = { exceptionTransformer.transform(it) },
            sourceFactory = localFlow,
            categoryId = groupId
        )
    }

    /**
     * The advanced device style keeps white text with a grey shadow in all three areas, including
     * the day-of-week area.
     */
    override suspend fun getDeviceAdvancedTimerStyle(): TimerStyleConfig {
        return TimerStyleConfig(
            background = getTimerStyleFileFromResources(
                R.drawable.image_timer_style_device_advanced,
                "device_advanced.png"
            ),
            title = TimerStyleArea(
                RectF(
                    0.11F, 0.08F, 0.89F, 0.21F,
                ),
                14,
                14,
                14,
                Color.WHITE,
                "#b4b4b4".toColorInt()
            ),
            countdown = TimerStyleArea(
                RectF(
                    0.18F, 0.36F, 0.82F, 0.67F
                ),
                50,
                50,
                10,
                Color.WHITE,
                "#b4b4b4".toColorInt()
            ),
            targetDayOfWeek = TimerStyleArea(
                RectF(
                    0.18F, 0.86F, 0.82F, 0.96F,
                ),
                12,
                12,
                12,
                Color.WHITE,
                "#b4b4b4".toColorInt()
            ),
        )
    }

    /**
     * Categories are paged in the same way as styles, but they are stored in one table with no
     * parent, and the style flag key is passed as a secondary key.
     */
    override fun getTimerStyleCategorySource(
        coroutineScope: CoroutineScope
    ): PagedEntity<TimerStyleCategory> {
        val timerStyleService = retrofit.create(TimerStyleApi::class.java)
        return SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = pageSize,
            resourceKey = boundaryMoreTimerStyleCategory,
            secondaryKey = boundaryMoreTimerStyle,
            onNuke = {
                timerStyleDao.deleteAllTimerStyleCategories()
            },
            onRequest = {
                tokenRepo.loadUserName()
                val nextPageCount = timerStyleDao.countTimerStyleCategories() - 1
                val result = requestWithRetry {
                    timerStyleService.getTimerStyleCategories(
                        page = nextPageCount / pageSize + 1,
                        pageSize = pageSize
                    )
                }
                val hasMore = result.size >= pageSize
                timerStyleDao.insertTimerStyleCategories(result)
                hasMore
            },
            mapper = {
                it.convert(timerStyleCategoryMapper)
            },
            onError = { exceptionTransformer.transform(it) },
            sourceFactory = timerStyleDao.getTimerStyleCategories(),
        )
    }

    /**
     * The resource image is decoded and written only when the file is missing, so each name is
     * produced once and reused. The whole step runs inside requestWithRetry.
     */
    suspend fun getTimerStyleFileFromResources(
        resId: Int, fileName: String
    ) = requestWithRetry {
        // Built-in backgrounds go in a folder separate from timer_styles, so they are kept apart
        // from the files handled by CacheManager.
        val directory = File(context.filesDir, "timer_styles_special")
            .apply { ensureDirectory(this) }
        val bgFile = File(directory, fileName)
        if (!bgFile.exists()) {
            // The file is recreated just before writing, so the stream writes into a new file.
            bgFile.recreateFile()
            bgFile.outputStream().use {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                BitmapFactory.decodeResource(context.resources, resId)
                    .compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        bgFile
    }
}

/**
 * The same value sets the requested page size, the page-number arithmetic and the full-page test
 * for hasMore.
 */
private const val pageSize = 10
/**
 * This is the preference flag for style pages. invalidateCache removes every key that begins with
 * "boundary_" followed by this value.
 */
private const val boundaryMoreTimerStyle = "has_more_timer_style"
/**
 * This is the category flag, which invalidateCache removes as a single exact key.
 */
private const val boundaryMoreTimerStyleCategory = "has_more_timer_style_category"
