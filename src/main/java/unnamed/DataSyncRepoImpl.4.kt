package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.CategoryConfigData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.ServerCategoryData
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import java.io.File
import dagger.Lazy

class DataSyncRepoImpl(
    val context: Context,
    val preferences: SharedPreferences,
    val serviceContainer: ServiceContainer,
    val ioDispatcher: c03,
    val databaseProvider: Lazy<ToxxEternalDatabase>,
    val uploaderFactoryProvider: Lazy<UploaderFactory>,
    val sessionStoreProvider: Lazy<SessionStore>,
    val settingsStoreProvider: Lazy<SettingsStore>,
    val uploadApi: DiaryUploadApi,
) : DataSyncRepo {

    suspend fun containOnlyExampleTimers(timerDao: ToxxEternalDao): Boolean {
        val syncTimerCount = timerDao.countTimers()
        // Exactly four timers are required; with any other count the store already holds more than
        // the examples.
        if (syncTimerCount != 4) {
            return false
        }

        val timers = timerDao.getTimers()

        val cloudTimerNames = listOf(
            context.getString(R.string.timer_example_next_year),
            context.getString(R.string.timer_example_new_year),
            context.getString(R.string.timer_example_installed),
            context.getString(R.string.timer_example_swipe),
        )
        // True only if every timer is unsynced, has no server id and carries one of the four
        // example names. Duplicate names still pass, and an empty list cannot reach here.
        return timers.all {
            !it.requireSync && it.serverId == null && cloudTimerNames.contains(it.name)
        }
    }

    suspend fun downloadCategories() {
        val api = serviceContainer.create(DownloadService2::class.java)
        val moshi = Moshi.Builder().build()
        val catDataAdapter = moshi.adapter(CategoryConfigData::class.java)
        val categoryTimerMetaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        val categoriesDirectory = File(context.filesDir, "categories")
        syncFile(categoriesDirectory)

        // 本地分类列表
        val localCategories = categoriesDirectory.list()?.mapNotNull { it.toLongOrNull() }?.mapNotNull { id ->
            val localCategoriesDirectory = File(context.filesDir, "categories")
            syncFile(localCategoriesDirectory)
            val localCategoryDirectory = File(localCategoriesDirectory, id.toString())
            if (localCategoryDirectory.exists()) {
                val localCatMetaDataFile = File(localCategoryDirectory, "config.json")
                try {
                    catDataAdapter.fromJson(localCatMetaDataFile.readText())
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        } ?: emptyList()

        // 下载失败时需要清理的文件
        val createdFiles = mutableListOf<File>()

        // serverId:localId
        val diaryId2NewIdMap = mutableMapOf<Long, Long>()
        val diariesDirectory = File(context.filesDir, "diaries")
        syncFile(diariesDirectory)
        // Diaries and notes fill one map. Notes are read afterwards, so a note whose serverId
        // matches a diary's replaces that diary's local id.
        diariesDirectory.list()?.mapNotNull { it.toLongOrNull() }?.forEach { id ->
            val localDiariesDirectory = File(context.filesDir, "diaries")
            syncFile(localDiariesDirectory)
            val localDiaryMetaDataFile =
                File(File(localDiariesDirectory, id.toString()), "meta_data.json")

            val diaryConfig = categoryTimerMetaDataAdapter.fromJson(localDiaryMetaDataFile.readText())
            diaryConfig?.serverId?.let { serverId ->
                diaryId2NewIdMap[serverId] = id
            }
        }

        val notesDirectory = File(context.filesDir, "notes")
        syncFile(notesDirectory)
        notesDirectory.list()?.mapNotNull { it.toLongOrNull() }?.forEach { id ->
            val localNotesDirectory = File(context.filesDir, "notes")
            syncFile(localNotesDirectory)
            val localDiaryMetaDataFile =
                File(File(localNotesDirectory, id.toString()), "meta_data.json")
            val diaryConfig = categoryTimerMetaDataAdapter.fromJson(localDiaryMetaDataFile.readText())
            diaryConfig?.serverId?.let { serverId ->
                diaryId2NewIdMap[serverId] = id
            }
        }

        try {
            var categoryIndex = 1
            val pageSize = 20
            // Paging stops at the first page shorter than pageSize. With 45 categories, pages 1–3
            // return 20, 20 and 5; with exactly 40, a third, empty page is still requested.
            do {
                val categories: List<ServerCategoryData> =
                    retry { api.getCategories(page = categoryIndex, pageSize = pageSize) }

                // index is the position within the current page and restarts at 0 on every page.
                categories.forEachIndexed { index, category ->
                    downloadCategory(
                        localCategories, // 本地分类列表
                        this,
                        api,  // 接口
                        catDataAdapter,  // adapter
                        createdFiles,
                        diaryId2NewIdMap,
                        categoryTimerMetaDataAdapter,
                        index,
                        category,  // 需要下载分类的基础信息
                        1,
                    )
                }
                categoryIndex++
            } while (categories.size >= pageSize)

            // The same category list is fetched again for a second pass, marked 2 instead of 1.
            var secondCategoryIndex = 1
            val secondPageSize = 20
            do {
                val categories: List<ServerCategoryData> =
                    retry { api.getCategories(page = secondCategoryIndex, pageSize = secondPageSize) }

                categories.forEachIndexed { index, category ->
                    downloadCategory(
                        localCategories, // 本地分类列表
                        this,
                        api,  // 接口
                        catDataAdapter,  // adapter
                        createdFiles,
                        diaryId2NewIdMap,
                        categoryTimerMetaDataAdapter,
                        index,
                        category,  // 需要下载分类的基础信息
                        2,
                    )
                }
                secondCategoryIndex++
            } while (categories.size >= secondPageSize)
        } catch (e: Exception) {
            // Only files recorded in createdFiles are removed, so data that existed before this
            // call stays. The exception is then rethrown to the caller.
            createdFiles.forEach {
                it.deleteRecursively()
            }
            throw e
        }
    }

}
