/*
 * Supplies frame and font data: three paged sources fill a local DAO page by page from the
 * Retrofit FrameApi, and the other methods fetch frame and font archives into folders under the
 * app's files directory. Each paged source gives SimpleBoundaryCheck three callbacks: one to clear
 * its rows, one to request the next page and store it, and one to map stored rows to models. The
 * has-more flags for those sources live in the shared SharedPreferences under the given resource
 * keys. invalidateCache clears both the DAO rows and those flags.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.FrameData
import com.dornenex.toxx.data.data.FrameDetailData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import java.io.File
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.withLock
import retrofit2.Retrofit

/**
 * The database is only used to obtain the DAO. The Context gives the files directory and string
 * resources, and the Retrofit instance serves both the API and the CacheManager downloads.
 */
class FrameRepoImpl(
    private val ioContext: Context2,
    private val exceptionTransformer: ExceptionTransformer,
    private val context: Context,
    private val retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences,
    database: ToxxEphemeralDatabase,
    private val frameCategoryMapper: FrameCategoryMapper,
    private val frameDataMapper: FrameDataMapper,
    private val frameDetailAreaMapper: TextAreaConverter,
    private val frameDetailStickerMapper: StickerMapper,
    private val fontMapper: FontMapper,
) : FrameRepository {
    /**
     * A single DAO stores fonts, frame categories and frames, so the nuke and count calls below
     * all act on the same database.
     */
    private val categoryStickerDao: EphemeralDao = database.categoryStickerDao()
    /**
     * The mutex is held only in getFontFile. It serializes font downloads made through this
     * repository instance.
     */
    private val mutex = Mutex()
    override suspend fun getFrameDetail(frame: FrameItem): FrameDetail {
        val cacheManager = CacheManager(File(context.filesDir, "frames"), retrofit)
        val downloadUrl = frame.downloadUrl
        // getOrRequest returns the cache folder for this URL. Its entries are searched below for
        // the frame's JSON config.
        val frameDetailCache = cacheManager.getOrRequest(downloadUrl)
        // requireNotNull throws IllegalArgumentException when listFiles returns null or the folder
        // has no file with a json extension. The extension is compared in lower case, so
        // "CONFIG.JSON" also matches.
        val frameConfigFile =
            requireNotNull(
                frameDetailCache.listFiles()?.find {
                    it.extension.lowercase(Locale.getDefault()) == "json"
                }
            )
        val moshi = Moshi.Builder().build()
        val json =
            requireNotNull(
                moshi
                    .adapter(FrameDetailData::class.java)
                    .fromJson(frameConfigFile.readText())
            )

        // The parsed config's own downloadUrl is replaced by the frame's URL.
        json.downloadUrl = downloadUrl

        // bgImage is resolved against the cache folder. A stickerShowType of 1 becomes true, and
        // every other value becomes false.
        return FrameDetail(
            frame.id,
            frame.frameId,
            File(frameDetailCache, json.bgImage).absolutePath,
            downloadUrl,
            json.textAreaList.map { frameDetailAreaMapper.toModel(it) as FrameDetail.Area },
            json.toRepeatArea(),
            json.stickerAreaList.map { frameDetailStickerMapper.toModel(it) as FrameDetail.Sticker },
            json.stickerShowType == 1,
        )
    }

    /**
     * Fonts are paged 30 at a time under the key has_more_font.
     */
    override fun getFontSource(query: QueryParams): PagedEntity<FontInfo> {
        val api = retrofit.create(FrameApi::class.java)
        val pageSize = 30
        return SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = pageSize,
            resourceKey = "has_more_font",
            onNuke = {
                categoryStickerDao.deleteAllFonts()
            },
            onRequest = {
                // The stored count includes the locally added system font entry
                val currentSize = categoryStickerDao.countFonts() - 1
                val pageIndex = 1 + (currentSize / pageSize)
                val rawData =
                    requestWithRetry {
                        api.getFonts(pageIndex, pageSize)
                    }

                val hasPotentialMore = rawData.size >= pageSize
                val transformedData =
                    if (currentSize <= 0) {
                        // The system font entry is prepended whenever currentSize is 0 or less,
                        // which means a stored count of 0 or 1. Its id is Long.MAX_VALUE, and it
                        // has no font URL.
                        val noneFont =
                            fontMapper.toData(
                                FontInfo(
                                    id = Long.MAX_VALUE,
                                    name = context.getString(R.string.work_font_system),
                                    fontUrl = null,
                                    lock = ProductInfo.DEFAULT,
                                ),
                            )
                        listOf(noneFont) + rawData
                    } else {
                        rawData
                    }
                categoryStickerDao.replaceFonts(transformedData)
                hasPotentialMore
            },
            onError = { exceptionTransformer.transform(it) },
            sourceFactory = categoryStickerDao.getFonts(),
            mapper = {
                fontMapper.toModel(it)
            },
        )
    }

    /**
     * Categories are paged 10 at a time. The secondaryKey has_more_frame is passed to
     * SimpleBoundaryCheck along with the category key.
     */
    override fun getFrameCategorySource(query: QueryParams): PagedEntity<FrameCategoryEntity> {
        val api = retrofit.create(FrameApi::class.java)
        val pageSize = 10
        return SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = pageSize,
            resourceKey = "has_more_frame_category",
            secondaryKey = "has_more_frame",
            onNuke = {
                categoryStickerDao.nukeAllFrames()
            },
            onRequest = {
                val currentSize = categoryStickerDao.countFrameCategories()
                val pageIndex = 1 + (currentSize / pageSize)
                val rawData =
                    requestWithRetry {
                        api.getFrameCategories(pageIndex, pageSize)
                    }
                categoryStickerDao.replaceFrameCategories(rawData)
                rawData.size >= pageSize
            },
            onError = { exceptionTransformer.transform(it) },
            sourceFactory = categoryStickerDao.getFrameCategories(),
            mapper = {
                frameCategoryMapper.toModel(it)
            },
        )
    }

    /**
     * Each category gets its own frame source with pages of 20. Clearing it deletes only that
     * category's frames.
     */
    override fun getFrameSource(
        coroutineScope: QueryParams,
        categoryId: Long,
    ): PagedEntity<Frame> {
        val api = retrofit.create(FrameApi::class.java)
        val pageSize = 20
        return SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope = coroutineScope,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = pageSize,
            resourceKey = "has_more_frame",
            onNuke = {
                categoryStickerDao.deleteFramesByParent(categoryId)
            },
            onRequest = {
                val currentSize = categoryStickerDao.countFramesInGroup(categoryId)
                val pageIndex = 1 + (currentSize / pageSize)
                val rawData: List<FrameData> =
                    requestWithRetry {
                        api.getFrames(categoryId, pageIndex, pageSize)
                    }

                rawData.forEach {
                    it.parentId = categoryId
                }

                categoryStickerDao.replaceFrames(categoryId, rawData)
                rawData.size >= pageSize
            },
            onError = { exceptionTransformer.transform(it) },
            sourceFactory = categoryStickerDao.getFramesByCategory(categoryId),
            categoryId = categoryId,
            mapper = {
                frameDataMapper.toModel(it) as Frame
            },
        )
    }

    /**
     * Rows are deleted before their has-more flags, and each flag is removed under the prefix
     * "boundary_".
     */
    override suspend fun invalidateCache() {
        categoryStickerDao.deleteAllFonts()
        sharedPreferences.edit {
            remove("boundary_" + "has_more_font")
        }
        categoryStickerDao.nukeAllFrames()
        sharedPreferences.edit {
            remove("boundary_" + "has_more_frame_category")
        }
        sharedPreferences.edit {
            // This prefix matches every key beginning "boundary_has_more_frame". That covers the
            // category key removed above and any longer keys derived from it.
            val listenerPrefix = "boundary_" + "has_more_frame"
            for (key in sharedPreferences.all.keys) {
                if (key.startsWith(listenerPrefix)) {
                    remove(key)
                }
            }
        }
    }

    override suspend fun fetchFrameArchive(key: String) {
        val cacheManager = CacheManager(File(context.filesDir, "frames"), retrofit)
        cacheManager.getOrRequest(key)
    }

    /**
     * The font archive is cached in the fonts folder, separate from the frames folder.
     */
    override suspend fun getFontFile(key: String): File {
        val cacheManager = CacheManager(File(context.filesDir, "fonts"), retrofit)
        val fontCache =
            mutex.withLock {
                // yield runs while the lock is held, so other coroutines get a chance to run
                // before the download starts, and a second caller still waits at withLock.
                yield()
                cacheManager.getOrRequest(key)
            }

        // The first regular file in the folder is taken. checkNotNull throws
        // IllegalStateException, and its message lists the folder's contents.
        val fontFile = fontCache.listFiles()?.find { it.isFile }
        return checkNotNull(fontFile) { "No font in $key -> ${fontCache.list()}" }
    }

    override suspend fun deleteFont(key: String) {
        val fontDirectory = File(context.filesDir, "fonts")
        // The folder is the one getFontFile's cache unpacks the key's archive into, as in hasFont.
        // deleteRecursively also handles a directory entry.
        val fontFile = File(fontDirectory, key.md5().toCacheKey())
        if (fontFile.exists()) {
            fontFile.deleteRecursively()
        }
    }

    override fun hasFont(key: String): Boolean {
        val fontDirectory = File(context.filesDir, "fonts")
        fontDirectory.ensureDirectory()
        // This path matches the one deleteFont removes, so hasFont reports false once a font has
        // been deleted.
        return File(fontDirectory, key.md5().toCacheKey()).exists()
    }
}

