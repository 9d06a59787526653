package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.NoteContentData
import com.dornenex.toxx.data.data.NoteData
import com.dornenex.toxx.data.data.ServerNoteRecord
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import com.dornenex.toxx.data.worker.DeleteNoteWorker
import java.io.File
import java.util.ArrayList
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class DataSyncRepoImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val serviceContainer: NetworkServiceContainer,
    private val uploadApi: DiaryUploadApi,
    private val databaseProvider: Provider<ToxxEternalDatabase>,
    private val uploaderFactoryProvider: Provider<DiaryUploader.Factory>,
    private val sessionStoreProvider: Provider<SessionStore>,
    private val settingsStoreProvider: Provider<SettingsStore>,
    private val ioDispatcher: CoroutineDispatcher,
) : DataSyncRepo {

    suspend fun downloadNotes(onProgress: ((String) -> Unit)?) {
        val tempFile = File(context.cacheDir, "temp.json")
        recreateFile(tempFile)
        val notesDir = File(context.filesDir, "notes")
        ensureDirectory(notesDir)
        // Layers are parsed by their "layer_type" field, where "text" maps to Text and "image" to
        // Image.
        val moshi = Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(
                NoteContentData.NoteLayerData::class.java, "layer_type"
            ).withSubtype(NoteContentData.NoteLayerData.Text::class.java, "text")
                .withSubtype(NoteContentData.NoteLayerData.Image::class.java, "image")
            ).build()
        val noteDataAdapter = moshi.adapter(NoteData::class.java)
        val metaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        val contentAdapter = moshi.adapter(NoteContentData::class.java)
        val downloadService = serviceContainer.get(DownloadService2::class.java)
        val downloadedFiles = ArrayList<File>()
        val remoteNoteIds = ArrayList<Long>()
        try {
            var page = 1
            val pageSize = 20
            var hasMore = true
            while (hasMore) {
                // Fetch one page of note records; a full page means there may be more
                val records: List<ServerNoteRecord> = withRetry {
                    uploadApi.getNotes(page, pageSize)
                }
                // A full page means another request, so 40 remote notes fetch pages 1 and 2 and
                // then an empty page 3, which ends the loop.
                hasMore = records.size >= pageSize
                for (record in records) {
                    syncNoteRecord(
                        remoteNoteIds,
                        downloadService,
                        tempFile,
                        noteDataAdapter,
                        notesDir,
                        metaDataAdapter,
                        downloadedFiles,
                        contentAdapter,
                        this,
                        record
                    )
                    // Progress shows how many files have been downloaded so far, not the number of
                    // records processed.
                    onProgress?.invoke(
                        context.getString(R.string.sync_downloading).format(downloadedFiles.size.toString())
                    )
                }
                page++
            }
            if (remoteNoteIds.isNotEmpty()) {
                // A failure here is only reported, so the downloaded notes are kept and the sync
                // still completes.
                try {
                    // A missing or unlistable notes directory counts as no local notes. A note
                    // folder without a readable meta_data.json throws and skips all scheduling
                    // below.
                    val localServerIds = notesDir.listFiles()?.mapNotNull { dir ->
                        metaDataAdapter.fromJson(File(dir, "meta_data.json").readText())?.serverId
                    } ?: emptyList()
                    for (id in remoteNoteIds) {
                        // Schedule a DeleteNoteWorker for every id not found among the local notes
                        if (!localServerIds.contains(id)) {
                            val workManager = WorkManager.getInstance(context)
                            val request = OneTimeWorkRequestBuilder<DeleteNoteWorker>()
                            request.applyWorkDefaults()
                            request.setInputData(workDataOf("note_server_id" to id))
                            workManager.enqueue(request.build())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorReporter.report(e)
                }
            }
        } catch (e: Exception) {
            //如果没有完成，就删除已经下好的文件
            downloadedFiles.forEach { it.deleteRecursively() }
            // The exception is rethrown after the cleanup, so the caller still sees the failure.
            throw e
        } finally {
            // The shared temp file is removed whether the sync succeeds or fails.
            tempFile.delete()
        }
    }
}
