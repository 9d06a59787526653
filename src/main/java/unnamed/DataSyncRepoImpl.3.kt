package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.DiaryData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.ServerDiaryRecord
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import com.dornenex.toxx.data.worker.DeleteDiaryWorker
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import dagger.Lazy

class DataSyncRepoImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val serviceLocator: ServiceLocator,
    private val coroutineStarter: CoroutineStarter,
    private val database: Lazy<ToxxEternalDatabase>,
    private val androidId: Lazy<AndroidId>,
    private val client: Lazy<x50>,
    private val gson: Lazy<mb>,
    private val mutex: Mutex
) : DataSyncRepo {

    override suspend fun downloadFromServer(progressCallback: ((String) -> Unit)?) {
        // The lock keeps concurrent calls from sharing the fixed temp.json path and the diaries
        // directory.
        mutex.withLock {
            val tempFile = File(context.cacheDir, "temp.json").apply {
                BitmapUtils.ensureFileExists(this)
            }

            val diaryDir = File(context.filesDir, "diaries").apply { BitmapUtils.ensureDirectory(this) }
            val moshi = Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(ArticleData.Layer::class.java, "layer_type")
                        .withSubtype(ArticleData.Layer.Text::class.java, "text")
                        .withSubtype(ArticleData.Layer.Sticker::class.java, "sticker")
                )
                .build()

            val diaryAdapter = moshi.adapter(DiaryData::class.java)
            val diaryMetaAdapter = moshi.adapter(DiaryMetaDataData::class.java)
            val layersAdapter = moshi.adapter(ArticleData::class.java)

            val diaryUploadApi = serviceLocator.get(DiaryUploadApi::class.java)

            // directories written during this download; removed again if the download fails
            val downloadedDirs = ArrayList<File>()
            val serverIds = ArrayList<Long>()

            try {
                try {
                    var page = 1
                    var hasMore = true
                    val limit = 20
                    while (hasMore) {
                        val records: List<ServerDiaryRecord> = withRetry {
                            serviceLocator.get(DiaryUploadApi::class.java).getRecords(page, limit)
                        }
                        // A page shorter than limit ends paging, so a full page of 20 always costs
                        // one more request, which may come back empty.
                        hasMore = records.size >= limit
                        for (record in records) {
                            downloadDiary(
                                serverIds,
                                diaryUploadApi,
                                tempFile,
                                diaryAdapter,
                                diaryDir,
                                diaryMetaAdapter,
                                downloadedDirs,
                                layersAdapter,
                                this@DataSyncRepoImpl,
                                record
                            )
                            // The count shown is the number of directories written so far.
                            progressCallback?.invoke(
                                context.getString(R.string.sync_downloading)
                                    .format(downloadedDirs.size.toString())
                            )
                        }
                        page++
                    }

                    // schedule deletion for every collected server id that has no local metadata
                    if (serverIds.isNotEmpty()) {
                        // Errors here are only logged, so one unreadable meta_data.json skips
                        // scheduling for every id while the downloaded diaries are kept.
                        try {
                            // Each diary directory must hold meta_data.json or readText throws. A
                            // null listFiles gives an empty list, and metadata that parses to null
                            // or has no serverId is dropped.
                            val localDiariesMetaData = diaryDir.listFiles()?.mapNotNull {
                                val metaDataJson = File(it, "meta_data.json").readText()
                                diaryMetaAdapter.fromJson(metaDataJson)?.serverId
                            }.orEmpty()

                            // One DeleteDiaryWorker is enqueued for each id with no local match,
                            // and the id is passed under "diary_server_id".
                            serverIds.forEach {
                                if (localDiariesMetaData.contains(it).not()) {
                                    val workManager = WorkManager.getInstance(context)
                                    val requestBuilder = OneTimeWorkRequestBuilder<DeleteDiaryWorker>()
                                    configureWorkRequest(requestBuilder)
                                    requestBuilder.setInputData(
                                        Data.Builder()
                                            .putLong("diary_server_id", it)
                                            .build()
                                    )
                                    workManager.enqueue(requestBuilder.build())
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dr2.a.a(e)
                        }
                    }
                } catch (e: Exception) {
                    // Rolls back only the directories recorded during this run, then rethrows, so
                    // images, categories, timers and moods are not fetched after a failed diary
                    // download.
                    downloadedDirs.forEach { it.deleteRecursively() }
                    throw e
                }
            } finally {
                // temp.json is removed on success and on failure alike.
                tempFile.delete()
            }

            downloadImages(progressCallback)
            progressCallback?.invoke(context.getString(R.string.sync_downloading_categories))
            downloadCategories()
            progressCallback?.invoke(context.getString(R.string.sync_downloading_timers))
            downloadTimers()
            progressCallback?.invoke(context.getString(R.string.sync_downloading_moods))
            downloadMoods()
        }
    }
}
