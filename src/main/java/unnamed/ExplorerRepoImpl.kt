/*
 * Serves explorer data by reading a local cache first and falling back to the remote service,
 * which is created lazily from Retrofit. The daily image and sentence and the daily answer are
 * kept in SharedPreferences. Categories, entries and per-id word strings are kept in the ephemeral
 * database's DAO. Remote results are written back to their cache before being mapped and returned,
 * and invalidateCache empties both stores. Word strings are paged 50 at a time through
 * SimpleBoundaryCheck, which gets callbacks to clear, load and observe one id's rows.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import retrofit2.Retrofit

class ExplorerRepoImpl(
    private val ioContext: CoroutineContext,
    private val retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences,
    database: ToxxEphemeralDatabase,
    private val explorerEntryMapper: ExplorerEntryMapper,
    private val explorerWordsCategoryMapper: ExplorerWordsCategoryMapper,
    private val explorerWordsStringMapper: ExplorerWordsStringMapper
) : ExplorerRepository {
    // 数据库
    private val ephemeralDao: TimerDao =
        database.timerDao()

    /**
     * Builds the Retrofit service on first use; getExplorerService then returns the same instance
     * each time.
     */
    private val explorerServiceLazy = lazy { retrofit.create(ExplorerService::class.java) }

    /**
     * Empties every cache this class fills, so the next getter call goes back to the network.
     */
    override suspend fun invalidateCache() {
        ephemeralDao.clearCategories()

        sharedPreferences.edit {
            remove("pref_explorer_everyday_image")
            remove("pref_explorer_everyday_content")
        }

        ephemeralDao.clearEntries()
        ephemeralDao.clearStrings()

        // Removing every key that starts with boundary_has_more_explorer_words resets the stored
        // has-more paging flags along with the deleted string rows.
        val boundaryPrefix = "${boundaryHasMorePrefix}has_more_explorer_words"
        sharedPreferences.edit {
            sharedPreferences.all.keys.asSequence()
                .filter { key -> key.startsWith(boundaryPrefix) }
                .forEach { key ->
                    remove(key)
                }
        }
    }

    /**
     * The cache counts only when both values are present; if either is missing, both are fetched
     * again and overwritten.
     */
    override suspend fun getEveryday(): ExplorerEverydayEntity {
        val imageUrl = sharedPreferences.getString("pref_explorer_everyday_image", null)
        val content = sharedPreferences.getString("pref_explorer_everyday_content", null)
        if (imageUrl != null && content != null) {
            return ExplorerEverydayEntity(imageUrl, content)
        }

        // 远端请求
        val everyday = requestWithRetry {
            getExplorerService().fetchEveryday()
        }

        sharedPreferences.edit {
            putString("pref_explorer_everyday_image", everyday.image)
            putString("pref_explorer_everyday_content", everyday.sentence)
        }

        return ExplorerEverydayEntity(everyday.image, everyday.sentence)
    }

    /**
     * With refresh set, the answer is fetched and returned without being saved, so the stored
     * answer and its opened flag stay unchanged.
     */
    override suspend fun getAnswer(refresh: Boolean): DataResult<ExplorerAnswer> {
        if (refresh) {
            return requestAnswer()
        } else {
            // 如果已有存储
            val viewTime = sharedPreferences.getLong("pref_answer_view_time", 0L)
            val viewLocalDate = Instant.ofEpochMilli(viewTime)
                .atZone(ZoneId.systemDefault())
                .toLocalDateTime()
            // A missing view time reads as 0, which is in 1970, so it always refetches; a view
            // stamped earlier today gives today's date and returns the stored answer.
            if (viewLocalDate.toLocalDate() >= LocalDate.now()) {
                return DataResult.Success(
                    ExplorerAnswer(
                        content = sharedPreferences.getString("pref_answer_content", "")!!,
                        hasOpened = sharedPreferences.getBoolean("pref_answer_has_opened", false)
                    )
                )
            } else {
                val answer = requestAnswer()
                return when (answer) {
                    is DataResult.Success -> {
                        // Saving the current time keeps this answer for the rest of the local day,
                        // and a new answer starts as not opened.
                        sharedPreferences.edit {
                            putString("pref_answer_content", answer.data.content)
                            putLong("pref_answer_view_time", System.currentTimeMillis())
                            putBoolean(
                                "pref_answer_has_opened", false
                            )
                        }
                        answer
                    }

                    else -> answer
                }
            }
        }
    }

    /**
     * Converts any exception from the retried call into DataResult.Failure, so getAnswer never
     * throws for network errors.
     */
    private suspend fun requestAnswer(): DataResult<ExplorerAnswer> {
        try {
            val answer = requestWithRetry { retrofit.create(ExplorerService::class.java).fetchAnswer() }
            return DataResult.Success(
                ExplorerAnswer(
                    content = answer.content,
                    hasOpened = false
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return DataResult.Failure(e)
        }
    }

    /**
     * An empty cached list counts as not cached, so if the server returns no categories, every
     * call fetches again.
     */
    override suspend fun getCategories(): List<CategoryState> {
        val cachedCategories = ephemeralDao.getCategories()
        if (cachedCategories.isNotEmpty()) {
            return cachedCategories.map(explorerWordsCategoryMapper)
        }

        val categories = getExplorerService().fetchCategories()
        ephemeralDao.replaceCategories(categories)

        return categories.map(explorerWordsCategoryMapper)
    }

    override suspend fun getEntries(): List<ExplorerEntryEntity> {
        val cachedEntries = ephemeralDao.getEntries()
        if (cachedEntries.isNotEmpty()) {
            return cachedEntries.map(explorerEntryMapper)
        }

        val entries = getExplorerService().fetchEntries()
        ephemeralDao.replaceEntries(entries)

        return entries.map(explorerEntryMapper)
    }

    /**
     * Only the flag changes; the stored content and view time stay as they are.
     */
    override suspend fun markAnswerOpened() {
        sharedPreferences.edit {
            putBoolean("pref_answer_has_opened", true)
        }
    }

    override suspend fun submit(content: String) {
        requestWithRetry {
            getExplorerService().submit(content)
        }
    }

    override fun getStringSource(scope: CoroutineScope, id: Long): PagedEntity<ExplorerWordsStringEntity> {
        return SimpleBoundaryCheck.buildPagedEntity(
            scope,
            ioContext,
            sharedPreferences,
            50,
            "has_more_explorer_words",
            { ephemeralDao.deleteStrings(id) },
            {
                // 加载
                val dbCount = ephemeralDao.countStrings(id)
                // Integer division picks the next unloaded page; 120 stored rows give 120 / 50 + 1
                // = 3.
                val currentPage = (dbCount / 50) + 1

                val strings = requestWithRetry {
                    getExplorerService().fetchStrings(id, currentPage, 50)
                }

                // Tags each row with the requested id so that countStrings, observeStrings and
                // deleteStrings find it.
                strings.forEach { it.parentId = id }

                ephemeralDao.replaceStrings(id, strings)

                // Reports whether more pages may exist; a full page of 50 returns true, and 37
                // rows return false.
                strings.size >= 50
            },
            // 错误原样返回
            { error -> error },
            ephemeralDao.observeStrings(id),
            id,
            { data -> explorerWordsStringMapper(data) }
        )
    }

    private fun getExplorerService(): ExplorerService {
        return explorerServiceLazy.value
    }

    companion object {
        // 常量
        private const val boundaryHasMorePrefix = "boundary_"
    }

}
