/*
 * Keeps a locally stored, paged list of sticker categories filled from a network API, along with a
 * device sticker list kept in shared preferences and a history list kept in a second database.
 * getCategoryStickerCategorySource connects the DAO source to a paged entity whose request and
 * reset callbacks run requestNewData and invalidateCache. Both of those hold one mutex, so a reset
 * and a page fetch never interleave. A has-more flag in shared preferences stops requestNewData
 * once the server runs out of pages, and invalidateCache removes that flag so paging restarts.
 */
package unnamed

import retrofit2.Retrofit

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.core.content.edit
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.CategoryStickerCategoryData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext

class CategoryStickerRepoImpl(
    private val ioContext: CoroutineContext,
    private val context: Context,
    private val exceptionTransformer: ExceptionTransformer,
    private val retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences,
    database: ToxxEphemeralDatabase,
    private val eternalDatabase: ToxxEternalDatabase,
    private val categoryStickerCategoryMapper: CategoryStickerCategoryMapper,
    private val historyCategoryStickerMapper: HistoryCategoryStickerMapper
) : RecordDao {

    /**
     * Serialises cache resets and page loads, so the row count read in requestNewData still
     * matches the table when its insert runs.
     */
    private val mutex = Mutex()

    private val categoryStickerDao = database.categoryStickerDao()

    /**
     * Clears the rows and the has-more flag together; with the flag gone, the next request reads
     * the default true and starts again from page 1.
     */
    override suspend fun invalidateCache() = mutex.withLock {
        categoryStickerDao.deleteAllCategoryStickerCategories()
        sharedPreferences.edit {
            remove("boundary_" + BOUNDARY_HAS_MORE_KEY)
        }
    }

    private suspend fun requestNewData(
        api: CategoryStickerApi
    ): Boolean = mutex.withLock {
        // Must match the key removed in invalidateCache, or a reset would leave paging stopped.
        val key = "boundary_" + BOUNDARY_HAS_MORE_KEY
        val boundary = sharedPreferences.getBoolean(key, true)
        if (!boundary) {
            return@withLock false
        }

        val pageSize = 10
        // Subtracts the two local rows (history and device) that are stored with the first page
        // but are not server items. For example, 12 rows give from 10 and page 2, while an empty
        // table gives -2, which is clamped to 0 and becomes page 1.
        val itemCount = categoryStickerDao.countCategoryStickerCategories() - 2
        val from = itemCount.coerceAtLeast(0)
        val page = from / pageSize + 1

        var data = requestWithRetry(
            block = {
                api.fetchItems(page, pageSize)
            }
        )

        // A page shorter than pageSize is taken as the last one; this is computed before the two
        // local rows are prepended, so they never count toward it.
        val hasMore = data.size >= pageSize
        if (from == 0) {
            // 第一页前插入历史和设备分类
            data = listOf(
                CategoryStickerCategoryData(
                    0L,
                    Long.MIN_VALUE,
                    context.getString(R.string.category_sticker_history),
                    1,
                    0,
                    emptyList()
                ),
                CategoryStickerCategoryData(
                    0L,
                    Long.MIN_VALUE + 1,
                    context.getString(R.string.category_sticker_device),
                    1,
                    0,
                    emptyList()
                )
            ) + data
        }
        // The rows are inserted before the flag is saved, and if the request throws, neither the
        // rows nor the flag change.
        categoryStickerDao.insertCategoryStickerCategories(data)
        sharedPreferences.edit {
            putBoolean(key, hasMore)
        }
        return@withLock hasMore
    }

    /**
     * Stores only each entry's full-size image URL as a set, so duplicates collapse and order is
     * lost; fetchAll rebuilds the entries from these strings.
     */
    override suspend fun updateAll(list: List<RecordEntity>) {
        sharedPreferences.edit {
            putStringSet(
                PREF_DEVICE_CATEGORY_STICKERS,
                list.map {
                    it.fullSizeImageUrl
                }.toSet()
            )
        }
    }

    override suspend fun fetchAll(): List<RecordEntity> {
        val contentResolver = context.contentResolver
        // Keeps a URI only when a content resolver query returns at least one row; a null cursor,
        // an empty cursor or any exception drops it, while the stored set itself is left
        // unchanged.
        val deviceCategorySticker = sharedPreferences.getStringSet(PREF_DEVICE_CATEGORY_STICKERS, emptySet())!!.filter {
            var hasContent = false
            try {
                contentResolver.query(Uri.parse(it), null, null, null, null).use { cursor ->
                    if ((cursor?.count ?: 0) > 0) {
                        hasContent = true
                    }
                }
            } catch (e: Exception) {
                // 无法读取的 uri 视为不存在
            }
            hasContent
        }
        return deviceCategorySticker.map {
            RecordEntity(Long.MIN_VALUE, it, it, StickerSource.DEFAULT)
        }
    }

    override suspend fun getHistoryStickers(): List<RecordEntity> {
        return eternalDatabase.dao.getCategoryStickers().mapList(historyCategoryStickerMapper)
    }

    override suspend fun insertAll(list: List<RecordEntity>) {
        // Maps each entity through historyCategoryStickerMapper and passes the whole list to
        // replaceCategoryStickers in one call.
        eternalDatabase.dao.replaceCategoryStickers(list.map(historyCategoryStickerMapper::toData))
    }

    override fun getCategoryStickerCategorySource(coroutineScope: CoroutineScope): PagedEntity<RecordDetail> {
        val api = retrofit.create(CategoryStickerApi::class.java)
        // The page size of 10 here must agree with pageSize in requestNewData, since that method
        // derives the page number from the row count.
        return SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = coroutineScope,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = 10,
            resourceKey = BOUNDARY_HAS_MORE_KEY,
            onNuke = {
                invalidateCache()
            },
            onRequest = {
                requestNewData(api)
            },
            onError = {
                exceptionTransformer.transform(it)
            },
            sourceFactory = categoryStickerDao.getCategoryStickerCategories(),
            mapper = {
                categoryStickerCategoryMapper(it)
            }
        )
    }

    /**
     * Fetches page 1 only when the table has no rows at all; otherwise loading continues through
     * the paged source.
     */
    override suspend fun ensureFirstPage() {
        val categoryStickerCount = categoryStickerDao.countCategoryStickerCategories()
        if (categoryStickerCount > 0) {
            return
        }
        val api = retrofit.create(CategoryStickerApi::class.java)
        requestNewData(api)
    }

    companion object {
        private const val BOUNDARY_HAS_MORE_KEY = "has_more_category_sticker_category"
        private const val PREF_DEVICE_CATEGORY_STICKERS = "pref_device_category_stickers"
    }
}
