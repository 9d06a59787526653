/*
 * Keeps a stored, paged list of category covers filled from a paged API. It hands the list out
 * either as a single item or as a paged entity driven by a boundary check. A SharedPreferences
 * boolean records whether the server has more pages; it is removed along with the stored rows and
 * written after each fetch. One mutex serializes clearing and fetching, so fetches, stores and
 * clears from fetchItems, observeItems and the boundary callbacks never interleave.
 */
package unnamed

import retrofit2.Retrofit

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dornenex.toxx.data.data.CategoryCoverCategoryData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CategoryCoverRepoImpl(
    private val ioContext: Context2,
    private val exceptionTransformer: ExceptionTransformer,
    private val retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences,
    database: ToxxEphemeralDatabase,
    private val categoryCoverCategoryMapper: CategoryCoverCategoryMapper
) : ContentRepository {

    private val mutex = Mutex()
    private val dao = database.categoryStickerDao()

    /**
     * Removing the flag lets requestNewData fall back to its default of true, so the next request
     * starts again from page 1.
     */
    override suspend fun clearAll() = mutex.withLock {
        dao.deleteAllCategoryCovers()
        sharedPreferences.edit {
            remove("boundary_$KEY_BOUNDARY_CATEGORY_COVER_CATEGORY")
        }
    }

    override suspend fun fetchItems(): CategoryCoverEntity? = mutex.withLock {
        // One row or fewer means at most the placeholder is stored, so the first page is fetched
        // before the read below.
        if (dao.countCategoryCovers() <= 1) {
            requestNewData(retrofit.create(CategoryCoverApi::class.java))
        }
        return dao.getCategoryCover()
            ?.toCategoryCover(categoryCoverCategoryMapper)
            ?.items?.firstOrNull()
    }

    override fun observeItems(coroutineScope: CoroutineScope): PagedEntity<CategoryCover> {
        val api = retrofit.create(CategoryCoverApi::class.java)
        return SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = coroutineScope,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = PAGE_SIZE,
            resourceKey = KEY_BOUNDARY_CATEGORY_COVER_CATEGORY,
            onNuke = ::clearAll,
            onRequest = { mutex.withLock { requestNewData(api) } },
            onError = exceptionTransformer::transform,
            sourceFactory = dao.getCategoryCovers(),
            mapper = { it.toCategoryCover(categoryCoverCategoryMapper) }
        )
    }

    /**
     * Callers hold the lock: it stops concurrent callers from fetching and storing the same page
     * twice, and a clear (the boundary's nuke) from falling between fetchItems' store and read.
     */
    private suspend fun requestNewData(api: CategoryCoverApi): Boolean {
        val boundaryKey = "boundary_$KEY_BOUNDARY_CATEGORY_COVER_CATEGORY"
        if (!sharedPreferences.getBoolean(boundaryKey, true)) {
            return false
        }
        // The placeholder row is not a server item, so it is left out of the count: 21 stored rows
        // give count 20 and, with pages of 10, serverIndex 3.
        val count = (dao.countCategoryCovers() - 1).coerceAtLeast(0)
        val serverIndex = count / PAGE_SIZE + 1
        val data = requestWithRetry {
            api.fetchPage(serverIndex, PAGE_SIZE)
        }
        // A short page ends paging: 7 items store false, and later calls return false at once
        // without calling the API.
        val hasMore = data.size >= PAGE_SIZE
        dao.replaceCategoryCovers(
            // The first page starts with a placeholder category
            if (count == 0) {
                listOf(
                    CategoryCoverCategoryData(
                        categoryId = Long.MIN_VALUE,
                        preview = "",
                        isUnlock = 1,
                        coverList = emptyList()
                    )
                ) + data
            } else {
                data
            }
        )
        PreferenceUtils.saveBoolean(
            sharedPreferences,
            boundaryKey,
            hasMore
        )
        return hasMore
    }

    companion object {
        private const val PAGE_SIZE = 10
        private const val KEY_BOUNDARY_CATEGORY_COVER_CATEGORY = "has_more_category_cover_category"
    }
}
