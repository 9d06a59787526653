package unnamed

import kotlinx.coroutines.CoroutineScope

/** Cleared by InvalidateCache and GoProInvalidateCache; ExplorerRepoImpl implements it. */
interface ExplorerRepository {
    suspend fun invalidateCache()

    /** The daily image and sentence, kept until the cache is cleared. */
    suspend fun getEveryday(): ExplorerEverydayEntity

    /** The answer of the day (a new one each day); [refresh] asks for another without keeping it. */
    suspend fun getAnswer(refresh: Boolean): DataResult<ExplorerAnswer>

    suspend fun getCategories(): List<CategoryState>

    suspend fun getEntries(): List<ExplorerEntryEntity>

    suspend fun markAnswerOpened()

    suspend fun submit(content: String)

    /** The words of a category, a page at a time. */
    fun getStringSource(scope: CoroutineScope, id: Long): PagedEntity<ExplorerWordsStringEntity>
}
