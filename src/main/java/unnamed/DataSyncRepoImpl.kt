/*
 * Mirrors the local categories, diaries, notes, timers and moods against the server, using
 * Retrofit APIs, Moshi JSON files under filesDir and a DAO for timers and moods.
 * downloadFromServer handles diaries, then notes, categories, timers and moods in that order.
 * Categories come after diaries and notes because they translate server ids to local folder ids
 * read from the meta_data.json files those steps write. uploadNecessaryData sends flagged
 * categories, then diaries and notes, and links entries to categories last, since linking needs
 * the server ids assigned earlier. Both hold one mutex.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.CategoryConfigData
import com.dornenex.toxx.data.data.DiaryData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.NoteContentData
import com.dornenex.toxx.data.data.NoteData
import com.dornenex.toxx.data.data.ServerCategoryData
import com.dornenex.toxx.data.data.ServerDiaryRecord
import com.dornenex.toxx.data.data.ServerMoodData
import com.dornenex.toxx.data.data.ServerNoteRecord
import com.dornenex.toxx.data.data.UploadCategoryImageResponse
import com.dornenex.toxx.data.data.UploadCategoryResponse
import com.dornenex.toxx.data.data.UploadDiaryImageResponse
import com.dornenex.toxx.data.data.UploadDiaryPreviewResponse
import com.dornenex.toxx.data.data.UploadNoteImageResponse
import com.dornenex.toxx.data.data.UploadNotePreviewResponse
import com.dornenex.toxx.data.data.UploadParams
import com.dornenex.toxx.data.data.UploadTimerImageResponse
import com.dornenex.toxx.data.data.MoodData
import com.dornenex.toxx.data.data.ServerTimerData
import com.dornenex.toxx.data.data.UploadMoodResponse
import com.dornenex.toxx.data.data.UploadTimerResponse
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import com.dornenex.toxx.data.worker.DeleteCategoryWorker
import com.dornenex.toxx.data.worker.DeleteDiaryWorker
import com.dornenex.toxx.data.worker.DeleteNoteWorker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.Lazy
import java.io.File
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.google.android.material.color.MaterialColors
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Cloud sync of the user's categories, diaries, notes, timers and moods with the server: uploads,
 * downloads, server-side deletes and pins. (One class: the pieces it once stood in are joined here.)
 */
class DataSyncRepoImpl(
    val context: Context,
    val preferences: SharedPreferences,
    val serviceLocator: Retrofit,
    val uploadApi: DiaryUploadApi,
    val databaseProvider: Lazy<ToxxEternalDatabase>,
    val charCountCalculator: Lazy<CharCount.Calculator>,
    val metaDataMapper: Lazy<MetaDataMapper>,
    val articleMapper: Lazy<ArticleMapper>,
) : DataSyncRepo {
    /**
     * Held for the whole of downloadFromServer and uploadNecessaryData, so a full download and a
     * full upload never run at the same time. The single uploads, deletes and pins below do not
     * take it. A coroutine Mutex is not reentrant, so code running inside either locked method
     * must not call the other locked method.
     */
    private val mutex = Mutex()

    /**
     * Each read calls Retrofit's create again, so every syncApi use below builds a new proxy; no
     * instance is kept in a field.
     */
    private val syncApi: DataSyncApi
        get() = serviceLocator.create(DataSyncApi::class.java)

    /**
     * Static helpers for the download path. They take the repository as a parameter to reach its
     * context and lazily supplied mappers.
     */
    companion object {

        @JvmStatic
        suspend fun downloadCategory(
            categoryList: List<CategoryConfigData>,
            repo: DataSyncRepoImpl,
            downloadService: DownloadService2,
            categoryAdapter: JsonAdapter<CategoryConfigData>,
            categoryDirList: MutableList<File>,
            diaryIdMap: Map<Long, Long>,
            metaDataAdapter: JsonAdapter<DiaryMetaDataData>,
            index: Int,
            serverCategory: ServerCategoryData,
            categoryType: Int,
        ) {
            // The category is skipped when any local category already carries this server id, so
            // repeating a download does not duplicate it. The local list is built once by the
            // caller before paging starts.
            if (categoryList.map { it.serverId }.contains(serverCategory.diaryId)) {
                return
            }

            // The millisecond timestamp is the new local category id. It names the folder and is
            // also written as categoryId into every member's meta_data.json below.
            val id = System.currentTimeMillis()
            val categoryRootDir = File(repo.context.filesDir, "categories").apply {
                ensureDirectory()
            }
            val categoryDir = File(categoryRootDir, id.toString()).apply { ensureDirectory() }
            val categoryConfigFile = File(categoryDir, "config.json").apply {
                ensureFileExists()
            }
            val categoryCoverFile = File(categoryDir, "image.jpg").apply {
                ensureFileExists()
            }
            // A non-blank cover URL is downloaded into image.jpg. Otherwise the launcher icon is
            // decoded and written as PNG at quality 100, even though the file is named image.jpg.
            if (!serverCategory.cover.isBlank()) {
                downloadToFile(downloadService, serverCategory.cover, categoryCoverFile)
            } else {
                // no cover on the server: use the launcher icon as the cover image
                categoryCoverFile.outputStream().use {
                    BitmapFactory.decodeResource(
                        repo.context.resources,
                        R.mipmap.ic_launcher
                    )
                        .compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
            categoryCoverFile.setLastModified(System.currentTimeMillis())

            // A server coverId of 0 means the category uses its own image. In that case coverId
            // and coverCategoryId are stored as Long.MIN_VALUE and the cover URL points at the
            // local file, and uploadCategory later reads a coverId of Long.MIN_VALUE as its
            // createNew case.
            val useDeviceCover = serverCategory.coverId == 0L
            // Server member ids are turned into local ids through diaryIdMap, and ids with no
            // local entry are dropped by mapNotNull. Example: noteIdList [501, 777] with the map
            // {501 to 42} gives the set {42}. Folder 42 then gets categoryId set to the new id,
            // and a failed rewrite of its meta file still keeps 42 in the set.
            val noteIdList: Set<Long> = when (categoryType) {
                1 -> serverCategory.noteIdList.mapNotNull { serverId ->
                    diaryIdMap[serverId]?.let { localId: Long ->
                        try {
                            val dir =
                                File(repo.context.filesDir, "diaries").apply { ensureDirectory() }
                            val metaFile = File(
                                File(
                                    dir,
                                    "$localId"
                                ), "meta_data.json"
                            )
                            val newJson = metaDataAdapter.fromJson(metaFile.readText())!!
                                .copy(categoryId = id)
                            metaFile.writeText(metaDataAdapter.toJson(newJson))
                        } catch (e: Exception) {
                            // a missing or unreadable meta file leaves the entry unchanged
                        }
                        localId
                    }
                }.toSet()
                // Same translation as the type 1 branch, but it uses notebookIdList and rewrites
                // meta_data.json inside the notes folder.
                2 -> serverCategory.notebookIdList.mapNotNull { serverId ->
                    diaryIdMap[serverId]?.let { localId: Long ->
                        try {
                            val dir =
                                File(repo.context.filesDir, "notes").apply { ensureDirectory() }
                            val metaFile = File(
                                File(
                                    dir,
                                    "$localId"
                                ), "meta_data.json"
                            )
                            val newJson = metaDataAdapter.fromJson(metaFile.readText())!!
                                .copy(categoryId = id)
                            metaFile.writeText(metaDataAdapter.toJson(newJson))
                        } catch (e: Exception) {
                            // a missing or unreadable meta file leaves the entry unchanged
                        }
                        localId
                    }
                }.toSet()
                else -> emptySet()
            }
            // index is the position within the current server page, so order restarts at 0 on
            // every page and for each of the two category types.
            val categoryJson = CategoryConfigData(
                name = serverCategory.diaryName,
                diaries = noteIdList,
                coverId = if (useDeviceCover) Long.MIN_VALUE else serverCategory.coverId,
                type = categoryType,
                coverCategoryId = if (useDeviceCover) Long.MIN_VALUE else serverCategory.coverCategoryId,
                coverImageUrl = if (useDeviceCover) Uri.fromFile(categoryCoverFile)
                    .toString() else serverCategory.cover,
                color = try {
                    // If the server's color string cannot be parsed, the theme's colorPrimary is
                    // used instead. Color.BLACK is the default when that attribute does not
                    // resolve.
                    serverCategory.color.parseColor()
                } catch (e: Exception) {
                    MaterialColors.getColor(repo.context, R.attr.colorPrimary, Color.BLACK)
                },
                order = index,
                serverId = serverCategory.diaryId,
                serverImageUrl = serverCategory.cover,
            )
            // The folder is added to categoryDirList only after config.json has been written.
            // downloadCategories deletes every listed folder when a later category throws.
            categoryConfigFile.ensureFileExists()
            categoryConfigFile.writeText(categoryAdapter.toJson(categoryJson))
            categoryDirList.add(categoryDir)
        }

        // Stores one server diary record. A blank noteUrl only adds the server id to uploadList,
        // which downloadFromServer later checks for deletion. Otherwise the diary JSON is fetched
        // into the shared temp file. The result is then merged with any local copy in a folder
        // named by the metadata's own id.
        @JvmStatic
        suspend fun loadDiaryRecordToDisk(
            uploadList: MutableList<Long>,
            downloadService: DownloadService2,
            tempDiaryFile: File,
            diaryAdapter: JsonAdapter<DiaryData>,
            diaryDirs: File,
            metaAdapter: JsonAdapter<DiaryMetaDataData>,
            localDiaryDirs: MutableList<File>,
            articleAdapter: JsonAdapter<ArticleData>,
            repo: DataSyncRepoImpl,
            diary: ServerDiaryRecord
        ) {
            val serverId = diary.noteId
            val diaryUrl = diary.noteUrl
            // A record without a URL gets no folder and is not added to localDiaryDirs.
            if (diaryUrl.isBlank()) {
                // blank url: record the server id instead of downloading
                uploadList.add(serverId)
            } else {
                downloadToFile(downloadService, diaryUrl, tempDiaryFile)
                // requireNotNull throws if the downloaded JSON parses to null. The exception
                // reaches downloadFromServer, which removes the folders that are new in this run.
                val diaryData = requireNotNull(diaryAdapter.fromJson(tempDiaryFile.readText()))
                // The holder lets fillDiaryMetaTimestamp swap in a copy with charCount filled, and
                // this method then writes that copy. The server copy starts with both sync flags
                // cleared because it matches the server.
                val metaDataMutableState = Ref.ObjectRef<DiaryMetaDataData>()
                metaDataMutableState.element = diaryData.metaData.copy(
                    serverId = serverId,
                    requireSync = false,
                    requireSyncPreview = false,
                )
                // The folder is named by the id stored inside the diary's metadata, not by the
                // server id. The same diary therefore lands in the same folder on every device
                // that downloads it.
                val diaryDir = File(diaryDirs, "${metaDataMutableState.element.id}")
                    .apply { ensureDirectory() }
                val metaDataFile = File(diaryDir, "meta_data.json")
                // A missing or unparsable local meta file counts as no local copy, which leads to
                // a full write from the server.
                val metaDataJson = try {
                    metaAdapter.fromJson(metaDataFile.readText())
                } catch (e: Exception) {
                    null
                }
                // compare the local copy with the downloaded one by update time
                if (metaDataJson == null) {
                    putDiaryServerFileToLocal(
                        diaryDir, diary, downloadService, diaryData,
                        metaDataMutableState, metaDataFile, metaAdapter, articleAdapter, repo
                    )
                } else if (metaDataJson.updateTime < metaDataMutableState.element.updateTime) {
                    putDiaryServerFileToLocal(
                        diaryDir, diary, downloadService, diaryData,
                        metaDataMutableState, metaDataFile, metaAdapter, articleAdapter, repo
                    )
                } else if (metaDataJson.updateTime == metaDataMutableState.element.updateTime) {
                    fillDiaryMetaTimestamp(metaDataMutableState, repo, diaryData)
                    metaDataFile.writeText(metaAdapter.toJson(metaDataMutableState.element))
                } else if (metaDataJson.updateTime > metaDataMutableState.element.updateTime) {
                    val metaMutated = metaDataJson.copy(
                        serverId = serverId,
                        requireSync = true,
                        requireSyncPreview = true,
                    )
                    metaDataFile.writeText(metaAdapter.toJson(metaMutated))
                }
                // Every downloaded record's folder is listed here, including folders that existed
                // before. The rollback in downloadFromServer filters out older folders so they are
                // not deleted.
                localDiaryDirs.add(diaryDir)
            }
        }


        // Downloads the preview and images of a diary and writes its metadata and article files.
        @JvmStatic
        suspend fun putDiaryServerFileToLocal(
            diaryFolder: File,
            response: ServerDiaryRecord,
            service: DownloadService2,
            item: DiaryData,
            metaDataHolder: Ref.ObjectRef<DiaryMetaDataData>,
            metaFile: File,
            metaAdapter: JsonAdapter<DiaryMetaDataData>,
            articleAdapter: JsonAdapter<ArticleData>,
            repo: DataSyncRepoImpl
        ) {
            val previewFile = File(diaryFolder, "preview.jpg")
            previewFile.recreateFile()
            // A blank preview URL is replaced by the launcher icon saved as JPEG at quality 80.
            if (!response.notePreview.isBlank()) {
                downloadToFile(
                    service,
                    response.notePreview,
                    previewFile
                )
            } else {
                previewFile.outputStream().use {
                    val bitmap = BitmapFactory.decodeResource(
                        repo.context.resources,
                        R.mipmap.ic_launcher
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                }
            }
            // The first Text layer supplies the frame detail. An article without a Text layer, or
            // one whose frameDetail is null, throws here, and the whole diary download fails.
            val text =
                item.article.layers.find { it is ArticleData.Layer.Text } as? ArticleData.Layer.Text
            val frameDetail = text?.frameDetail!!
            // simple_preview.jpg is made from the preview for every frame type except 1. Its
            // timestamp is taken from the preview file just written.
            if (frameDetail.type != 1) {
                val simplePreviewFile = File(diaryFolder, "simple_preview.jpg")
                SimplePreviewSaver.saveSimplePreview(
                    simplePreviewFile,
                    previewFile,
                    lastModified = previewFile.lastModified()
                )
            }
            val imageDir = File(diaryFolder, "images")
            // Each imageUrlMap entry maps a file name to a URL, and the file is downloaded into
            // images/. The folder is only created when the map has at least one entry. Names that
            // resolveInside rejects are skipped without error.
            metaDataHolder.element.imageUrlMap.forEach { (key, value) ->
                imageDir.ensureDirectory()
                val file = resolveInside(imageDir, key) ?: return@forEach
                file.recreateFile()
                downloadToFile(
                    service,
                    value,
                    file
                )
            }
            // charCount is filled before the metadata is written, so the stored file carries it.
            fillDiaryMetaTimestamp(metaDataHolder, repo, item)
            metaFile.recreateFile()
            metaFile.writeText(metaAdapter.toJson(metaDataHolder.element))
            val articleFile = File(diaryFolder, "article.json")
            articleFile.recreateFile()
            articleFile.writeText(articleAdapter.toJson(item.article))
        }

        // Returns the file only if its canonical path lies strictly below base. Example: with base
        // .../images, "a.jpg" is kept, while "../meta_data.json" resolves next to images and gives
        // null. "." resolves to base itself, which does not end with the separator, so it is
        // rejected too.
        private fun resolveInside(base: File, name: String): File? {
            val basePath = base.canonicalFile.path
            val target = File(base, name)
            return if (target.canonicalFile.path.startsWith(basePath + File.separator)) target else null
        }

        // Only touches charCount. When charCount is 0, it computes the count from the mapped
        // metadata and article and stores a copy in the holder. Any non-zero value is left as it
        // is.
        @JvmStatic
        fun fillDiaryMetaTimestamp(
            metaDataHolder: Ref.ObjectRef<DiaryMetaDataData>,
            repo: DataSyncRepoImpl,
            item: DiaryData
        ) {
            if (metaDataHolder.element.charCount == 0L) {
                val charCount = repo.charCountCalculator.get().calculate(
                    DiaryBundle(
                        metaDataHolder.element.transform(repo.metaDataMapper.get()),
                        item.article.transform(repo.articleMapper.get())
                    )
                )
                metaDataHolder.element =
                    metaDataHolder.element.copy(charCount = charCount)
            }
        }

        // The note version of loadDiaryRecordToDisk. A blank notebookUrl records the id in
        // missingRecordIds and returns with no folder. Unlike diaries, the server metadata is
        // passed as a plain value and no character count is computed. On equal update times, the
        // server metadata with cleared flags overwrites the local one.
        @JvmStatic
        suspend fun loadNoteRecordToDisk(
            missingRecordIds: MutableList<Long>,
            service: DownloadService2,
            noteJsonFile: File,
            noteAdapter: JsonAdapter<NoteData>,
            notesFolder: File,
            metaAdapter: JsonAdapter<DiaryMetaDataData>,
            noteFolders: MutableList<File>,
            noteContentAdapter: JsonAdapter<NoteContentData>,
            repo: DataSyncRepoImpl,
            record: ServerNoteRecord
        ) {
            val serverId = record.notebookId
            val contentUrl = record.notebookUrl
            if (contentUrl.isBlank()) {
                missingRecordIds.add(serverId)
                return
            }
            downloadToFile(
                service,
                contentUrl,
                noteJsonFile
            )
            // A null parse throws through requireNotNull. The caller's catch then removes the note
            // folders that are new in this run.
            val noteData = requireNotNull(noteAdapter.fromJson(noteJsonFile.readText()))
            val serverMetaData = noteData.metaData.copy(
                serverId = serverId,
                requireSync = false,
                requireSyncPreview = false
            )
            // As with diaries, the folder name comes from the metadata id carried in the
            // downloaded JSON.
            val noteFolder = File(notesFolder, serverMetaData.id.toString())
            noteFolder.ensureDirectory()
            val metaFile = File(noteFolder, "meta_data.json")
            // An unreadable or missing meta file leads to the full write branch.
            val localMetaData = try {
                metaAdapter.fromJson(metaFile.readText())
            } catch (e: Exception) {
                null
            }
            if (localMetaData == null) {
                putNoteServerFileToLocal(
                    noteFolder,
                    record,
                    service,
                    noteData,
                    serverMetaData,
                    metaFile,
                    metaAdapter,
                    noteContentAdapter,
                    repo
                )
            } else {
                val localTime = localMetaData.updateTime
                val serverTime = serverMetaData.updateTime
                // The newer copy wins: a newer server copy replaces the local files,
                // an older one only links the local metadata to the server record.
                when {
                    localTime < serverTime -> putNoteServerFileToLocal(
                        noteFolder,
                        record,
                        service,
                        noteData,
                        serverMetaData,
                        metaFile,
                        metaAdapter,
                        noteContentAdapter,
                        repo
                    )
                    localTime == serverTime -> metaFile.writeText(metaAdapter.toJson(serverMetaData))
                    localTime > serverTime -> metaFile.writeText(
                        metaAdapter.toJson(
                            localMetaData.copy(
                                serverId = serverId,
                                requireSync = true,
                                requireSyncPreview = true
                            )
                        )
                    )
                }
            }
            // Reached for every record with a URL, whichever branch ran. downloadNotes filters out
            // older folders before any rollback.
            noteFolders.add(noteFolder)
        }

        // Downloads the preview and images of a note and writes its metadata and note files.
        @JvmStatic
        suspend fun putNoteServerFileToLocal(
            NoteFolder: File,
            response: ServerNoteRecord,
            service: DownloadService2,
            noteData: NoteData,
            metaDataHolder: DiaryMetaDataData,
            metaFile: File,
            metaAdapter: JsonAdapter<DiaryMetaDataData>,
            noteAdapter: JsonAdapter<NoteContentData>,
            repo: DataSyncRepoImpl
        ) {
            val previewFile = File(NoteFolder, "preview.jpg")
            previewFile.recreateFile()
            if (!response.notebookPreview.isBlank()) {
                downloadToFile(
                    service,
                    response.notebookPreview,
                    previewFile
                )
            } else {
                previewFile.outputStream().use {
                    val bitmap = BitmapFactory.decodeResource(
                        repo.context.resources,
                        R.mipmap.ic_launcher
                    )
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                }
            }
            // A note has no frame type, so its simple preview is always made.
            run {
                val simplePreviewFile =
                    File(NoteFolder, "simple_preview.jpg")
                SimplePreviewSaver.saveSimplePreview(
                    simplePreviewFile,
                    previewFile,
                    lastModified = previewFile.lastModified()
                )
            }
            val imageFolder = File(NoteFolder, "images")
            // Entries whose names resolve outside images/ are skipped. The folder is created only
            // when at least one entry exists.
            metaDataHolder.imageUrlMap.forEach { (path, url) ->
                imageFolder.ensureDirectory()
                val imageFile = resolveInside(imageFolder, path) ?: return@forEach
                imageFile.recreateFile()
                downloadToFile(
                    service,
                    url,
                    imageFile
                )
            }
            // Metadata and note.json are written last, after the preview and image downloads have
            // succeeded.
            metaFile.recreateFile()
            metaFile.writeText(metaAdapter.toJson(metaDataHolder))
            val articleFile = File(NoteFolder, "note.json")
            articleFile.recreateFile()
            articleFile.writeText(
                noteAdapter.toJson(
                    noteData.note
                )
            )
        }

        // Used only as the page size in downloadMoods. The other download loops use their own
        // local page size of 20.
        private const val PAGE_SIZE = 60
    }

    // Helpers that write downloaded categories and diary records to local storage.



    override suspend fun downloadFromServer(progressCallback: ((String) -> Unit)?) {
        // The download order matters. Diaries and notes must exist on disk before
        // downloadCategories builds its server-to-local id map from their meta files. A diary
        // failure rethrows before notes, categories, timers and moods are touched, and a failure
        // in any later step stops the steps after it.
        mutex.withLock {
            // One scratch file receives each downloaded diary JSON in turn. It is deleted in the
            // finally block, and downloadNotes recreates the same path.
            val tempFile = File(context.cacheDir, "temp.json").apply {
                BitmapUtils.ensureFileExists(this)
            }

            val diaryDir = File(context.filesDir, "diaries").apply { BitmapUtils.ensureDirectory(this) }
            // Layers are told apart by their "layer_type" field: "text" maps to Text and "sticker"
            // to Sticker. With no default subtype, any other value makes parsing fail, which ends
            // the diary download.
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

            val diaryUploadApi = serviceLocator.create(DownloadService2::class.java)

            // directories written during this download; those new to this run are removed again
            // if the download fails
            val downloadedDirs = ArrayList<File>()
            val serverIds = ArrayList<Long>()
            // Snapshot taken before any writes. Example: folders 1 and 2 exist, this run touches 2
            // and creates 3, and a failure then deletes only 3.
            val preExistingDirs = diaryDir.listFiles()?.toSet().orEmpty()

            try {
                try {
                    // Paging starts at page 1. A page with fewer than limit records ends the loop.
                    // Example: 45 records need pages of 20, 20 and 5, so three requests; exactly
                    // 40 records need a third request that comes back empty.
                    var page = 1
                    var hasMore = true
                    val limit = 20
                    while (hasMore) {
                        val records: List<ServerDiaryRecord> = requestWithRetry {
                            syncApi.getRecords(page, limit)
                        }
                        hasMore = records.size >= limit
                        for (record in records) {
                            loadDiaryRecordToDisk(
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
                            // The count shown is the number of folders written so far. Records
                            // with blank URLs are not counted.
                            progressCallback?.invoke(
                                context.getString(R.string.sync_downloading)
                                    .format(downloadedDirs.size.toString())
                            )
                        }
                        page++
                    }

                    // schedule deletion for every collected server id that has no local metadata
                    if (serverIds.isNotEmpty()) {
                        try {
                            val localDiariesMetaData = diaryDir.listFiles()?.mapNotNull {
                                val metaDataJson = File(it, "meta_data.json").readText()
                                diaryMetaAdapter.fromJson(metaDataJson)?.serverId
                            }.orEmpty()

                            serverIds.forEach {
                                if (localDiariesMetaData.contains(it).not()) {
                                    val workManager = WorkManager.getInstance(context)
                                    val requestBuilder = OneTimeWorkRequestBuilder<DeleteDiaryWorker>()
                                    CommonUtils.withConnectedConstraint(requestBuilder)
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
                            Timber.e(e)
                        }
                    }
                } catch (e: Exception) {
                    // Rolls back only the directories this run created, then rethrows, so
                    // images, categories, timers and moods are not fetched after a failed diary
                    // download.
                    downloadedDirs.filterNot { it in preExistingDirs }.forEach { it.deleteRecursively() }
                    throw e
                }
            } finally {
                // The temp file is removed whether the diary step succeeded or threw.
                tempFile.delete()
            }

            downloadNotes(progressCallback)
            progressCallback?.invoke(context.getString(R.string.sync_downloading_categories))
            downloadCategories()
            progressCallback?.invoke(context.getString(R.string.sync_downloading_timers))
            downloadTimers()
            progressCallback?.invoke(context.getString(R.string.sync_downloading_moods))
            downloadMoods()
        }
    }

    /**
     * Returns true only when exactly 4 timers exist and each has no pending sync, no server id and
     * a name equal to one of the four localized example titles. downloadTimers uses this to decide
     * whether to wipe local timers before inserting server ones. Any other count returns false at
     * once without loading the timers.
     */
    suspend fun containOnlyExampleTimers(timerDao: ToxxEternalDao): Boolean {
        val syncTimerCount = timerDao.countTimers()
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
        return timers.all {
            !it.requireSync && it.serverId == null && cloudTimerNames.contains(it.name)
        }
    }

    /**
     * Loads the local categories and a map from server id to local folder id for diaries and
     * notes. It then pages through server categories of type 1, then type 2, passing each one to
     * downloadCategory. Folders created in this call are deleted if anything throws, and the
     * exception is rethrown.
     */
    suspend fun downloadCategories() {
        val api = serviceLocator.create(DownloadService2::class.java)
        val moshi = Moshi.Builder().build()
        val catDataAdapter = moshi.adapter(CategoryConfigData::class.java)
        val categoryTimerMetaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        val categoriesDirectory = File(context.filesDir, "categories")
        ensureDirectory(categoriesDirectory)

        // 本地分类列表
        val localCategories = categoriesDirectory.list()?.mapNotNull { it.toLongOrNull() }?.mapNotNull { id ->
            val localCategoriesDirectory = File(context.filesDir, "categories")
            ensureDirectory(localCategoriesDirectory)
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
        ensureDirectory(diariesDirectory)
        // Every numeric diary folder must hold a readable meta_data.json. Otherwise readText or
        // fromJson throws here, before any server request is made. Entries whose serverId is null
        // are not mapped.
        diariesDirectory.list()?.mapNotNull { it.toLongOrNull() }?.forEach { id ->
            val localDiariesDirectory = File(context.filesDir, "diaries")
            ensureDirectory(localDiariesDirectory)
            val localDiaryMetaDataFile =
                File(File(localDiariesDirectory, id.toString()), "meta_data.json")

            val diaryConfig = categoryTimerMetaDataAdapter.fromJson(localDiaryMetaDataFile.readText())
            diaryConfig?.serverId?.let { serverId ->
                diaryId2NewIdMap[serverId] = id
            }
        }

        val notesDirectory = File(context.filesDir, "notes")
        ensureDirectory(notesDirectory)
        // Notes are read after diaries into the same map. If a note and a diary share a server id,
        // the note's local id replaces the diary's.
        notesDirectory.list()?.mapNotNull { it.toLongOrNull() }?.forEach { id ->
            val localNotesDirectory = File(context.filesDir, "notes")
            ensureDirectory(localNotesDirectory)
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
            // A do-while loop always makes at least one request per type. It continues while a
            // page comes back full, at 20 records.
            do {
                val categories: List<ServerCategoryData> =
                    requestWithRetry { api.getCategories(type = 1, page = categoryIndex, pageSize = pageSize) }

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

            // The note categories are fetched in a second pass, marked 2 instead of 1.
            var secondCategoryIndex = 1
            val secondPageSize = 20
            do {
                val categories: List<ServerCategoryData> =
                    requestWithRetry { api.getCategories(type = 2, page = secondCategoryIndex, pageSize = secondPageSize) }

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
            // Only category folders created in this call are removed. The exception is then
            // rethrown to downloadFromServer.
            createdFiles.forEach {
                it.deleteRecursively()
            }
            throw e
        }
    }

    /**
     * Mirrors the diary download for notes. Note layers are parsed by "layer_type", with "text"
     * and "image" as subtypes. Server ids of records without a URL are checked against local
     * metadata, and a DeleteNoteWorker is enqueued for each unclaimed one. On failure, only note
     * folders absent from the earlier snapshot are deleted.
     */
    suspend fun downloadNotes(onProgress: ((String) -> Unit)?) {
        val tempFile = File(context.cacheDir, "temp.json")
        // The temp file is recreated because the diary step deletes the same path in its finally
        // block.
        tempFile.recreateFile()
        val notesDir = File(context.filesDir, "notes")
        ensureDirectory(notesDir)
        val moshi = Moshi.Builder()
            .add(PolymorphicJsonAdapterFactory.of(
                NoteContentData.NoteLayerData::class.java, "layer_type"
            ).withSubtype(NoteContentData.NoteLayerData.Text::class.java, "text")
                .withSubtype(NoteContentData.NoteLayerData.Image::class.java, "image")
            ).build()
        val noteDataAdapter = moshi.adapter(NoteData::class.java)
        val metaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        val contentAdapter = moshi.adapter(NoteContentData::class.java)
        val downloadService = serviceLocator.create(DownloadService2::class.java)
        val downloadedFiles = ArrayList<File>()
        val remoteNoteIds = ArrayList<Long>()
        // Taken before paging so that folders from earlier runs survive a rollback.
        val preExistingNoteDirs = notesDir.listFiles()?.toSet().orEmpty()
        try {
            var page = 1
            val pageSize = 20
            var hasMore = true
            while (hasMore) {
                // Fetch one page of note records; a full page means there may be more
                val records: List<ServerNoteRecord> = requestWithRetry {
                    syncApi.getNotes(page, pageSize)
                }
                // A full page of 20 means another request follows. A shorter page ends the loop.
                hasMore = records.size >= pageSize
                for (record in records) {
                    loadNoteRecordToDisk(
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
                    onProgress?.invoke(
                        context.getString(R.string.sync_downloading).format(downloadedFiles.size.toString())
                    )
                }
                page++
            }
            // Any failure while reading local note metadata is logged and skips the whole deletion
            // step. The download itself still succeeds.
            if (remoteNoteIds.isNotEmpty()) {
                try {
                    val localServerIds = notesDir.listFiles()?.mapNotNull { dir ->
                        metaDataAdapter.fromJson(File(dir, "meta_data.json").readText())?.serverId
                    } ?: emptyList()
                    for (id in remoteNoteIds) {
                        // Schedule a DeleteNoteWorker for every id not found among the local notes
                        if (!localServerIds.contains(id)) {
                            val workManager = WorkManager.getInstance(context)
                            val request = OneTimeWorkRequestBuilder<DeleteNoteWorker>()
                            CommonUtils.withConnectedConstraint(request)
                            request.setInputData(workDataOf("note_server_id" to id))
                            workManager.enqueue(request.build())
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e(e)
                }
            }
        } catch (e: Exception) {
            //如果没有完成，就删除已经下好的文件
            downloadedFiles.filterNot { it in preExistingNoteDirs }.forEach { it.deleteRecursively() }
            throw e
        } finally {
            tempFile.delete()
        }
    }

    /**
     * Collects timers that are new to this device across pages of 20, then inserts them in the
     * finally block. Timers gathered before an error are therefore stored even when a later page
     * or image download throws. If only the example timers exist locally, they are cleared once
     * the first non-empty page arrives.
     */
    suspend fun downloadTimers() {
        val dao = databaseProvider.get().dao

        val downloadService = serviceLocator.create(DownloadService2::class.java)

        val timerDataList = mutableListOf<TimerData>()

        // The check runs before any request. If the server returns no timers, the example timers
        // are left in place.
        var isTimerDataCleared = containOnlyExampleTimers(dao)

        try {
            var request = 1
            val limit = 20
            while (true) {
                val timers: List<ServerTimerData> = requestWithRetry {
                    syncApi.getTimers(request, limit)
                }

                // The clear happens once, before any insert, and the flag is reset so later pages
                // do not clear again.
                if (isTimerDataCleared && timers.isNotEmpty()) {
                    dao.clearTimers()
                    isTimerDataCleared = false
                }

                timers.forEach { timer ->
                    // Timers already stored locally are skipped
                    if (dao.countTimersByServerId(timer.countdownId) > 0) {
                        return@forEach
                    }

                    // A custom bgImage takes precedence: when present it is downloaded and its
                    // file name kept with style id Long.MIN_VALUE, whatever bgUrl holds. With no
                    // bgImage, a preset needs both a non-blank bgUrl and a non-zero bgId. Example:
                    // a blank bgImage, a bgUrl that is set and a bgId of 0 fall through to the
                    // last case.
                    val timerStyle =
                        if (timer.bgImage.isBlank() && !timer.bgUrl.isBlank() && timer.bgId != 0L) {
                            timer.bgId to timer.bgUrl
                        } else if (!timer.bgImage.isBlank()) {
                            val extractPath = File(context.filesDir, "timer_style_custom_images")
                            BitmapUtils.ensureDirectory(extractPath)
                            val extractFile = File(extractPath, "${System.currentTimeMillis()}.jpg")
                            BitmapUtils.recreateFile(extractFile)
                            downloadToFile(downloadService, timer.bgImage, extractFile)
                            // Style id of a custom image
                            Long.MIN_VALUE to extractFile.name
                        } else {
                            // Style id of a timer without style
                            -9223372036854775807L to null
                        }
                    val timerName = timer.title
                    // goalDay is read as epoch seconds and expressed in the device's default time
                    // zone.
                    val timerTargetDateTime = OffsetDateTime.ofInstant(
                        Instant.ofEpochSecond(timer.goalDay.toLong()),
                        ZoneId.systemDefault(),
                    )
                    // A blank endDay and "0" both mean no end time. Any other numeric value
                    // becomes epoch seconds. A non-numeric value passes the null check and throws
                    // in toLong, which ends the download, but timers collected earlier are still
                    // saved.
                    val timerEndDateTime = timer.endDay.takeUnless { it.isBlank() }?.let {
                        val item = it.toLongOrNull()
                        if (item == null || item != 0L) {
                            OffsetDateTime.ofInstant(
                                Instant.ofEpochSecond(it.toLong()),
                                ZoneId.systemDefault(),
                            )
                        } else {
                            null
                        }
                    }
                    // Only the exact string "white" gives white text. Every other value gives
                    // black.
                    val timerTextColorOnCustomImage = if (timer.textColor == "white") Color.WHITE else Color.BLACK
                    val timerData = TimerData(
                        0L, timerName, timerTargetDateTime, timerEndDateTime, 0, 0, timerStyle.first,
                        timerStyle.second, timerTextColorOnCustomImage, timer.countdownId, false, false,
                    )
                    timerDataList.add(timerData)
                }

                if (timers.size < limit) {
                    break
                }

                request++
            }
        } catch (e: Exception) {
            throw e
        } finally {
            // Whatever was downloaded so far is stored, also when the download fails
            var order = dao.countTimers()

            dao.addTimers(timerDataList.asReversed().map {
                TimerData.copy(it, 0L, null, null, null, order++, 0, 0L, null, 0, null, false, false, 0xFFF and 16.inv())
            })

            // The first timer collected, the first new one from the first page, is looked up again
            // by server id. Its local id is saved as the pinned timer, and nothing is pinned when
            // no timer was new.
            if (timerDataList.isNotEmpty()) {
                val pinnedServerId = timerDataList.first().serverId
                dao.getTimers().find { it.serverId == pinnedServerId }?.let {
                    SyncSettings.setPinnedTimer(it.id)
                }
            }
        }
    }

    /**
     * Uploads one diary folder in this order: preview, new images, then the full DiaryData JSON as
     * a file. After that, the local metadata is rewritten with the server id and both sync flags
     * cleared. A missing folder returns silently. On failure, a known server id, including one
     * that existed before this call, gets a DeleteDiaryWorker before the exception is rethrown.
     */
    suspend fun uploadDiary(localId: Long) {
        val diaryRootDir = context.filesDir["diaries"].also { BitmapUtils.ensureDirectory(it) }
        val diaryDir = diaryRootDir[localId.toString()]
        if (!diaryDir.exists()) return
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(ArticleData.Layer::class.java, "layer_type")
                    .withSubtype(ArticleData.Layer.Text::class.java, "text")
                    .withSubtype(ArticleData.Layer.Sticker::class.java, "sticker")
            )
            .build()
        val diaryDataAdapter = moshi.adapter(DiaryData::class.java)
        val metaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        val articleAdapter = moshi.adapter(ArticleData::class.java)

        val metaDataFile = diaryDir["meta_data.json"]
        // The metadata file must exist and parse. A missing file throws from readText, and a null
        // result throws at the !! check.
        val metaData = metaDataAdapter.fromJson(metaDataFile.readText())!!

        val uploadFile = context.cacheDir["upload_file.json"]
        uploadFile.recreateFile()

        // 0 stands for a diary that has no server copy yet. The preview upload's response supplies
        // the id, and every later upload in this call uses it as x:noteId.
        var serverId = metaData.serverId ?: 0L
        try {
            val token = preferences.getString("token", "").orEmpty()
            // The preview is sent for new diaries and whenever requireSyncPreview is set. An
            // existing server id is never replaced by the response.
            if (serverId == 0L || metaData.requireSyncPreview) {
                // upload preview
                val uploadParams = requestWithRetry {
                    serviceLocator.create(UploadParamsApi::class.java).getParams(3)
                }
                val previewFile = diaryDir["preview.jpg"]
                val uploadPreviewResponseJson = uploadApi.uploadImage(
                    previewFile, uploadParams.path, uploadParams.uploadToken, token,
                    mapOf("x:noteId" to "$serverId")
                )
                val uploadPreviewResponse = moshi.adapter(UploadDiaryPreviewResponse::class.java)
                    .fromJson(uploadPreviewResponseJson)!!
                if (serverId == 0L) {
                    serverId = uploadPreviewResponse.noteId
                }
            }

            // upload images
            val imageUrlMap = metaData.imageUrlMap.toMutableMap()
            val imageDir = diaryDir["images"]
            if (imageDir.exists()) {
                val files = imageDir.listFiles()
                if (!files.isNullOrEmpty()) {
                    // forget uploaded images whose local file is gone
                    val removeList = imageUrlMap.keys.toMutableList()
                    files.forEach { removeList.remove(it.name) }
                    removeList.forEach { imageUrlMap.remove(it) }
                    val uploadImageMap = imageUrlMap.keys
                    val uploadNewImage = files.any { !uploadImageMap.contains(it.name) }
                    // Upload parameters are fetched once, and only if some file is missing from
                    // the map. The !! below is only reached for such a file, so it runs only when
                    // the parameters were fetched.
                    val uploadParams = if (uploadNewImage) {
                        requestWithRetry {
                            serviceLocator.create(UploadParamsApi::class.java).getParams(3)
                        }
                    } else {
                        null
                    }
                    files.forEach {
                        if (!uploadImageMap.contains(it.name)) {
                            // Empty files are skipped and stay unmapped, so they are tried again
                            // on the next upload.
                            if (!it.exists() || it.length() <= 0) return@forEach
                            val uploadImageResponseJson = uploadApi.uploadImage(
                                it, uploadParams!!.path, uploadParams.uploadToken, token,
                                mapOf("x:noteId" to "$serverId")
                            )
                            val uploadImageResponse =
                                moshi.adapter(UploadDiaryImageResponse::class.java)
                                    .fromJson(uploadImageResponseJson)!!
                            imageUrlMap[it.name] = uploadImageResponse.noteCustomPic
                        }
                    }
                }
            }

            // The uploaded copy keeps the local sync flags as they were. Only the file written
            // back after the upload clears them.
            val newMetaData = metaData.copy(imageUrlMap = imageUrlMap, serverId = serverId)

            val articleFile = diaryDir["article.json"]
            val article = articleAdapter.fromJson(articleFile.readText())!!
            val diaryData = DiaryData(
                newMetaData,
                article
            )
            uploadFile.writeText(diaryDataAdapter.toJson(diaryData))

            // A third set of parameters is fetched for the JSON upload. The same uploadImage call
            // carries the data file to the server.
            val uploadParams = requestWithRetry {
                serviceLocator.create(UploadParamsApi::class.java).getParams(3)
            }
            uploadApi.uploadImage(uploadFile, uploadParams.path, uploadParams.uploadToken, token, mapOf("x:noteId" to "$serverId"))

            metaDataFile.writeText(
                metaDataAdapter.toJson(
                    newMetaData.copy(serverId = serverId, requireSync = false, requireSyncPreview = false)
                )
            )

        } catch (e: Exception) {
            // the diary already has a server id, so have the server copy deleted
            if (serverId != 0L) {
                val deleteDiaryWorkerRequestBuilder = OneTimeWorkRequestBuilder<DeleteDiaryWorker>()
                CommonUtils.withConnectedConstraint(deleteDiaryWorkerRequestBuilder)
                val deleteDiaryWorkerRequest = deleteDiaryWorkerRequestBuilder
                    .setInputData(workDataOf("diary_server_id" to serverId))
                    .build()
                WorkManager.getInstance(context)
                    .enqueue(deleteDiaryWorkerRequest)
            }
            throw e
        } finally {
            // The shared upload_file.json is removed on both success and failure.
            uploadFile.delete()
        }
    }

    /**
     * The note version of uploadDiary. Its upload parameter types are 9 for the preview,
     * UploadParamsApi.IMAGE for images and UploadParamsApi.NOTE for the NoteData JSON, and it
     * sends x:notebookId. The failure path enqueues a DeleteNoteWorker for any known server id,
     * and the outer finally always deletes the temp upload file.
     */
    suspend fun uploadNote(localId: Long) {
        val noteRootDir = File(context.filesDir, "notes").apply { ensureDirectory(this) }
        val noteDir = File(noteRootDir, localId.toString())
        if (!noteDir.exists()) {
            return
        }
        val moshi = Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(NoteContentData.NoteLayerData::class.java, "layer_type")
                    .withSubtype(NoteContentData.NoteLayerData.Text::class.java, "text")
                    .withSubtype(NoteContentData.NoteLayerData.Image::class.java, "image")
            )
            .build()
        val noteDataAdapter = moshi.adapter(NoteData::class.java)
        val metaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        val noteContentAdapter = moshi.adapter(NoteContentData::class.java)

        val metaDataFile = File(noteDir, "meta_data.json")
        val metaData = metaDataAdapter.fromJson(metaDataFile.readText())!!

        val uploadFile = File(context.cacheDir, "upload_file.json").also {
            it.recreateFile()
        }
        var noteId = metaData.serverId ?: 0L
        try {
            try {
                // A missing token is read as an empty string, and the upload is still attempted.
                val token = preferences.getString("token", "").orEmpty()


                // A new note gets its server id from the preview upload response. A note that
                // already has an id keeps it.
                if (noteId == 0L || metaData.requireSyncPreview) {
                    val previewFile = File(noteDir, "preview.jpg")
                    // Upload parameters of type 9 are used for the note preview
                    val uploadParams = requestWithRetry {
                        serviceLocator.create(UploadParamsApi::class.java).getParams(9)
                    }
                    val previewRes = uploadApi.uploadImage(
                        file = previewFile,
                        path = uploadParams.path,
                        uploadToken = uploadParams.uploadToken,
                        token = token,
                        variables = mapOf("x:notebookId" to noteId.toString())
                    ).let { jsonStr ->
                        moshi.adapter(UploadNotePreviewResponse::class.java).fromJson(jsonStr)!!
                    }
                    if(noteId == 0L){
                        noteId = previewRes.notebookId
                    }
                }

                val images = mutableMapOf<String, String>().apply {
                    putAll(metaData.imageUrlMap)
                }
                val noteImageDir = File(noteDir, "images")
                if (noteImageDir.exists()) {
                    val imageFiles = noteImageDir.listFiles()
                    if (!imageFiles.isNullOrEmpty()) {
                        // Keys whose image file is gone are removed before the new-image check, so
                        // a deleted picture does not stay in the uploaded map.
                        val removeKeys = images.keys.toMutableList().apply {
                            imageFiles.forEach {
                                remove(it.name)
                            }
                        }
                        if (removeKeys.isNotEmpty()) {
                            removeKeys.forEach {
                                images.remove(it)
                            }
                        }

                        // Parameters are requested only when at least one image file is not yet in
                        // the map. Files already mapped and empty files are skipped inside the
                        // loop.
                        if (imageFiles.any { !images.containsKey(it.name) }) {
                            val uploadParams = requestWithRetry {
                                serviceLocator.create(UploadParamsApi::class.java).getParams(
                                    UploadParamsApi.IMAGE
                                )
                            }
                            imageFiles.forEach { imageFile ->
                                val key = imageFile.name
                                if (images.containsKey(key)) {
                                    return@forEach
                                }
                                if (!imageFile.exists() || imageFile.length() <= 0) {
                                    return@forEach
                                }
                                val imageRes = uploadApi.uploadImage(
                                    file = imageFile,
                                    path = uploadParams.path,
                                    uploadToken = uploadParams.uploadToken,
                                    token = token,
                                    variables = mapOf("x:notebookId" to noteId.toString())
                                ).let { jsonStr ->
                                    moshi.adapter(UploadNoteImageResponse::class.java).fromJson(jsonStr)!!
                                }

                                images[key] = imageRes.notebookCustomPic
                            }
                        }

                    }
                }


                // serverId here is the id known after the preview step, so a note uploaded for the
                // first time carries the id assigned moments earlier.
                val upMetaData = metaData.copy(
                    imageUrlMap = images,
                    serverId = noteId
                )
                val upNoteContent = noteContentAdapter.fromJson(
                    File(noteDir, "note.json").readText()
                )!!
                val upNoteData = NoteData(
                    upMetaData,
                    upNoteContent
                )
                val upNoteDataContent = noteDataAdapter.toJson(upNoteData)
                uploadFile.writeText(upNoteDataContent)
                val noteUploadParams = requestWithRetry {
                    serviceLocator.create(UploadParamsApi::class.java).getParams(UploadParamsApi.NOTE)
                }
                uploadApi.uploadImage(
                    file = uploadFile,
                    path = noteUploadParams.path,
                    uploadToken = noteUploadParams.uploadToken,
                    token = token,
                    variables = mapOf("x:notebookId" to noteId.toString())
                )
                val upMetaDataContent = metaDataAdapter.toJson(
                    upMetaData.copy(
                        serverId = noteId,
                        requireSync = false,
                        requireSyncPreview = false
                    )
                )
                // Written only after the content upload returned, so a failed run leaves the sync
                // flags set for the next attempt.
                metaDataFile.writeText(upMetaDataContent)
            } catch (e: Exception) {
                if (noteId != 0L) {
                    // Schedule deletion of the note on the server
                    val deleteNoteWorkRequest = OneTimeWorkRequestBuilder<DeleteNoteWorker>()
                        .also { CommonUtils.withConnectedConstraint(it) }
                        .setInputData(workDataOf("note_server_id" to noteId))
                        .build()
                    WorkManager.getInstance(context)
                        .enqueue(deleteNoteWorkRequest)
                }
                throw e
            }
        } finally {
            uploadFile.delete()
        }
    }


    /**
     * Categories are uploaded first, and each returns early unless it is flagged. Flagged diaries
     * and notes follow, and the links between categories and entries are made last, so entries
     * sent in this same run already have server ids to link. Any exception stops the remaining
     * steps. Diary and note folder names must be numeric, since toLong throws otherwise.
     */
    override suspend fun uploadNecessaryData(): Unit = mutex.withLock {
        val categoryFolder = File(context.filesDir, "categories").also(::ensureDirectory)
        val categoryIds = categoryFolder.list().orEmpty().mapNotNull { it.toLongOrNull() }
        categoryIds.forEach { categoryId ->
            uploadCategory(categoryId)
        }
        val diaryFolder = File(context.filesDir, "diaries").also(::ensureDirectory)
        val moshi = Moshi.Builder().build()
        val diaryMetaAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        diaryFolder.listFiles().orEmpty().forEach { folder ->
            val diaryId = folder.name.toLong()
            val metaFile = File(folder, "meta_data.json")
            if (!metaFile.exists()) {
                return@forEach
            }
            val metaData = diaryMetaAdapter.fromJson(metaFile.readText())
            // Only diaries whose metadata parses and is flagged requireSync are sent; a null parse
            // result is skipped.
            if (metaData != null && metaData.requireSync) {
                uploadDiary(diaryId)
            }
        }
        val noteFolder = File(context.filesDir, "notes").also(::ensureDirectory)
        noteFolder.listFiles().orEmpty().forEach { folder ->
            val noteId = folder.name.toLong()
            val metaFile = File(folder, "meta_data.json")
            if (!metaFile.exists()) {
                return@forEach
            }
            val metaData = diaryMetaAdapter.fromJson(metaFile.readText())
            if (metaData != null && metaData.requireSync) {
                uploadNote(noteId)
            }
        }
        categoryIds.forEach { categoryId ->
            uploadCategoryDiaries(categoryId)
        }
    }

    /**
     * Sends each mood flagged for sync, using 0 as the id when it has none yet. A known server id
     * is kept, and otherwise the response's moodId is stored. requireSync is cleared per mood, so
     * a failure midway leaves only the unsent moods flagged. This method does not take the mutex.
     */
    override suspend fun uploadMood() {
        val moodDao = databaseProvider.get().dao
        moodDao.getMoodsRequiringSync().forEach { moodData ->
            // The server's id for the mood comes back with the first upload.
            val response: UploadMoodResponse = requestWithRetry {
                syncApi.uploadMood(
                    moodData.serverId ?: 0L, moodData.mood, moodData.imageUrl, moodData.content.orEmpty(),
                    moodData.date.toEpochSecond().toString()
                )
            }
            moodDao.updateMood(moodData.copy(serverId = moodData.serverId ?: response.moodId, requireSync = false))
        }
    }

    // Reads the stored timers, uploads the custom images of those that need it,
    // uploads the timers and then writes back the server ids.
    override suspend fun uploadTimers() {
        val moshi: Moshi = Moshi.Builder().build()
        val dao: ToxxEternalDao = databaseProvider.get().dao
        val timers = dao.getTimers()
        for (timer in timers) {
            // Timers without requireSync are skipped. The token is read again for each timer.
            if (!timer.requireSync) continue
            val token = PreferenceUtils.getString(preferences, "token", "").orEmpty()
            var serverId = timer.serverId ?: 0L
            // A custom image is uploaded first with parameter type 7. A timer flagged for an image
            // upload must have a styleResourceName, or the !! throws and ends the loop; timers
            // updated before that point stay updated. A countdownId returned here becomes the
            // server id when none existed.
            if (timer.requireSyncImage) {
                val uploadToken: UploadParams = requestWithRetry {
                    serviceLocator.create(UploadParamsApi::class.java).getParams(7)
                }
                val file = File(File(context.filesDir, "timer_style_custom_images").also { dir -> if (!dir.exists()) dir.mkdirs() }, timer.styleResourceName!!)
                val textColor = if (timer.textColorOnCustomImage == Color.WHITE) "white" else "black"
                val uploadImageResponse = moshi.adapter(UploadTimerImageResponse::class.java).fromJson(
                    uploadApi.uploadImage(
                        file,
                        uploadToken.path,
                        uploadToken.uploadToken,
                        token,
                        mapOf("x:countdownId" to serverId.toString(), "x:textColor" to textColor)
                    )
                )!!
                if (serverId == 0L) {
                    serverId = uploadImageResponse.countdownId
                }
            }
            val eventResponse: UploadTimerResponse = requestWithRetry {
                // In the create case, where serverId converted to Int is 0, the call sends the
                // token and leaves out the style id, resource name and server id. Otherwise it
                // sends those fields so the server updates the existing timer. A server id still
                // at 0 afterwards is taken from the response.
                syncApi.uploadEvent(
                    if (serverId.toInt() == 0) PreferenceUtils.getString(preferences, "token", "") else null,
                    timer.name, timer.targetDateTime.toEpochSecond().toString(),
                    if (serverId.toInt() == 0) null else timer.styleId.toString(),
                    if (serverId.toInt() == 0) "" else timer.styleResourceName,
                    timer.textColorOnCustomImage,
                    if (serverId.toInt() == 0) "" else serverId.toString(),
                    // TimerData keeps no time zone parts.
                    null,
                    null,
                    null
                )
            }
            if (serverId == 0L) {
                serverId = eventResponse.countdownId
            }
            // The stored timer is rewritten with the server id now known. The remaining arguments
            // are passed to TimerData.copy as shown.
            dao.updateTimer(TimerData.copy(timer, 0L, null, null, null, 0, 0, 0L, null, 0, serverId, false, false, 511))
        }
    }

    /**
     * Downloads the user's moods from the server page by page and stores the ones
     * not yet known locally.
     */
    private suspend fun downloadMoods() {
        // Mood pages of 60 are stored page by page, so moods from pages read before an error stay
        // stored. Example: 130 moods come back as 60, 60 and 10, and the short page ends the loop;
        // exactly 120 would need a fourth, empty request.
        val database = databaseProvider.get()
        val moodDao = database.dao
        var pageNo = 1
        while (true) {
            // A server-side error comes as an ApiException from the envelope's code and msg.
            val moods: List<ServerMoodData> = requestWithRetry {
                syncApi.downloadMoods(
                    pageNo = pageNo,
                    pageSize = PAGE_SIZE
                )
            }

            val newMoods = ArrayList<MoodData>()
            for (serverMoodData: ServerMoodData in moods) {
                if (moodDao.countMoodsByServerId(serverMoodData.moodId) > 0) {
                    // Already downloaded
                    continue
                }

                // The server date is read as epoch seconds in the device's default time zone. The
                // same value is used for the duplicate check and for storing.
                val date = OffsetDateTime.ofInstant(
                    Instant.ofEpochSecond(serverMoodData.date.toLong()),
                    ZoneId.systemDefault()
                )

                if (moodDao.getMoodsAt(date).isNotEmpty()) {
                    // Already uploaded by current device
                    continue
                }

                newMoods.add(
                    MoodData(
                        content = serverMoodData.content,
                        date = date,
                        imageId = 0L,
                        imageUrl = serverMoodData.stickerImage,
                        mood = serverMoodData.moodName,
                        serverId = serverMoodData.moodId,
                        requireSync = false
                    )
                )
            }
            // The whole page's new moods are inserted at once. An empty list is passed too when
            // every mood was skipped.
            moodDao.insertMoods(newMoods)

            ++pageNo

            // A page shorter than the page size is the last one
            if (moods.size < PAGE_SIZE) {
                return
            }
        }
    }

    /**
     * Uploads one category when its config parses and requireSync is set; otherwise it returns
     * quietly. createNew means coverId is Long.MIN_VALUE, the value downloadCategory stores for
     * categories that use their own image. On failure, a known server id gets a
     * DeleteCategoryWorker under key server_id, and the exception is rethrown.
     */
    suspend fun uploadCategory(id: Long) {
        val categoriesDir = File(context.filesDir, "categories").ensureDirectory()
        val categoryDir = File(categoriesDir, id.toString())
        if (!categoryDir.exists()) {
            return
        }
        val configFile = File(categoryDir, "config.json")
        val moshi = Moshi.Builder().build()
        val configAdapter = moshi.adapter(CategoryConfigData::class.java)
        val configBean = try {
            configAdapter.fromJson(configFile.readText())
        } catch (e: Exception) {
            null
        } ?: return
        if (!configBean.requireSync) {
            return
        }

        val createNew = configBean.coverId == Long.MIN_VALUE
        var serverId = configBean.serverId ?: 0L

        // 上传图片
        var serverCoverImageUrl = if (createNew) {
            configBean.serverImageUrl ?: configBean.coverImageUrl
        } else if (configBean.usingSticker) {
            configBean.serverImageUrl ?: configBean.coverImageUrl
        } else {
            configBean.coverImageUrl
        }
        val token = preferences.getString("token", "").orEmpty()
        try {
            // The image is uploaded when flagged, or for a new category without a server id.
            // Parameter type 6 is used for stickers and 5 otherwise, and x:coverId is 0 for new
            // categories. The response supplies the server id when none exists and always replaces
            // the cover URL.
            if (configBean.requireSyncImage || (createNew && serverId == 0L)) {
                val params: UploadParams = requestWithRetry {
                    val uploadParamsApi = serviceLocator.create(UploadParamsApi::class.java)
                    uploadParamsApi.getParams(
                        if (configBean.usingSticker) 6 else 5
                    )
                }
                val imageFile = File(categoryDir, "image.jpg")
                val response = uploadApi.uploadImage(
                    file = imageFile,
                    path = params.path,
                    uploadToken = params.uploadToken,
                    token = token,
                    variables = mapOf(
                        "x:diaryId" to serverId.toString(),
                        "x:coverId" to (if (createNew) {
                            0L
                        } else {
                            configBean.coverId
                        }).toString()
                    )
                )
                val responseAdapter = moshi.adapter(UploadCategoryImageResponse::class.java)
                val responseObj = responseAdapter.fromJson(response)!!
                if (serverId == 0L) {
                    serverId = responseObj.diaryId
                }
                serverCoverImageUrl = responseObj.cover
            }

            // The category itself is created or updated after the image step, using the URL chosen
            // above.
            val response = requestWithRetry {
                uploadCategoryContinuation(
                    serverId = serverId,
                    configBean = configBean,
                    serverCoverImageUrl = serverCoverImageUrl,
                    createNew = createNew
                )
            }
            if (serverId == 0L) {
                serverId = response.diaryId
            }

            // 更新文件
            configFile.writeText(
                configAdapter.toJson(
                    configBean.copy(
                        serverId = serverId,
                        serverImageUrl = serverCoverImageUrl,
                        requireSync = configBean.requireSyncDiaries,
                        requireSyncImage = false,
                    )
                )
            )
        } catch (e: Exception) {
            // 失败时删除服务器上的分类
            if (serverId != 0L) {
                val builder = OneTimeWorkRequestBuilder<DeleteCategoryWorker>()
                CommonUtils.withConnectedConstraint(builder)
                val deleteCategoryWorker = builder.setInputData(
                    workDataOf(
                        "server_id" to serverId
                    )
                ).build()
                WorkManager.getInstance(context).enqueue(deleteCategoryWorker)
            }
            throw e
        }
    }

    /** Creates the category on the server (serverId 0) or updates it there. */
    private suspend fun uploadCategoryContinuation(
        serverId: Long,
        configBean: CategoryConfigData,
        serverCoverImageUrl: String?,
        createNew: Boolean,
    ): UploadCategoryResponse {
        // The color is sent as eight uppercase hex digits. Example: the ARGB int -14575885 becomes
        // "#FF2196F3". New categories send 0 for both coverId and coverCategoryId.
        return syncApi.uploadCategory(
            serverId, configBean.name, configBean.type, if (createNew) 0L else configBean.coverId,
            if (createNew) 0L else configBean.coverCategoryId, serverCoverImageUrl.orEmpty(),
            String.format("#%08X", configBean.color)
        )
    }

    // 该方法用于试图扫描分类下的日记以执行上传
    suspend fun uploadCategoryDiaries(id: Long) {
        // Runs only when requireSyncDiaries is set and the category has a non-zero server id. Type
        // 1 links diaries and type 2 links notes, and other types link nothing. Both flags are
        // cleared only after every entry was handled; a throwing link leaves the config untouched
        // for a later retry.
        val categoriesDir = File(context.filesDir, "categories").ensureDirectory()
        val categoryDir = File(categoriesDir, id.toString())
        if (!categoryDir.exists()) {
            return
        }
        val configFile = File(categoryDir, "config.json")
        val moshi = Moshi.Builder().build()
        val configAdapter = moshi.adapter(CategoryConfigData::class.java)
        val configBean = try {
            configAdapter.fromJson(configFile.readText())
        } catch (e: Exception) {
            null
        } ?: return
        if (!configBean.requireSyncDiaries) {
            return
        }

        val serverId = configBean.serverId?.takeIf { it != 0L } ?: return

        val diaryMetaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)

        configBean.diaries.forEach {
            when (configBean.type) {
                1 -> uploadCategoryDiaries2(it, serverId, diaryMetaDataAdapter)
                2 -> uploadCategoryDiaries3(it, serverId, diaryMetaDataAdapter)
            }
        }
        // 更新文件
        configFile.writeText(
            configAdapter.toJson(
                configBean.copy(
                    requireSync = false,
                    requireSyncDiaries = false,
                )
            )
        )
    }

    /**
     * Links one diary to the category on the server. Id 0 reads meta_data.json directly inside the
     * cache_diary folder. Entries without readable metadata, without requireSyncCategoryId or
     * without a server id are skipped silently, and the flag is cleared only after linkDiary
     * returns.
     */
    private suspend fun uploadCategoryDiaries2(
        diaryId: Long,
        serverId: Long,
        diaryMetaDataAdapter: JsonAdapter<DiaryMetaDataData>
    ) {
        val diaryDir = if (diaryId == 0L) {
            File(context.filesDir, "cache_diary").ensureDirectory()
        } else {
            val diaryDir = File(context.filesDir, "diaries").ensureDirectory()
            File(diaryDir, diaryId.toString())
        }
        val metaDataFile = File(diaryDir, "meta_data.json")
        val metaDataBean = try {
            diaryMetaDataAdapter.fromJson(metaDataFile.readText())
        } catch (e: Exception) {
            null
        } ?: return
        if (!metaDataBean.requireSyncCategoryId) {
            return
        }
        val diaryServerId = metaDataBean.serverId ?: return
        requestWithRetry {
            syncApi.linkDiary(serverId, diaryServerId)
        }
        metaDataFile.writeText(
            diaryMetaDataAdapter.toJson(
                metaDataBean.copy(
                    requireSyncCategoryId = false,
                )
            )
        )
    }

    /**
     * Same flow as uploadCategoryDiaries2, but it uses the note directories and links notes.
     */
    private suspend fun uploadCategoryDiaries3(
        noteId: Long,
        serverId: Long,
        diaryMetaDataAdapter: JsonAdapter<DiaryMetaDataData>
    ) {
        // Id 0 reads meta_data.json directly inside the cache_note folder instead of a numbered
        // notes folder.
        val noteDir = if (noteId == 0L) {
            File(context.filesDir, "cache_note").ensureDirectory()
        } else {
            val noteDir = File(context.filesDir, "notes").ensureDirectory()
            File(noteDir, noteId.toString())
        }
        val metaDataFile = File(noteDir, "meta_data.json")
        val metaDataBean = try {
            diaryMetaDataAdapter.fromJson(metaDataFile.readText())
        } catch (e: Exception) {
            null
        } ?: return
        if (!metaDataBean.requireSyncCategoryId) {
            return
        }
        val diaryServerId = metaDataBean.serverId ?: return
        requestWithRetry {
            syncApi.linkNote(serverId, diaryServerId)
        }
        metaDataFile.writeText(
            diaryMetaDataAdapter.toJson(
                metaDataBean.copy(
                    requireSyncCategoryId = false,
                )
            )
        )
    }

    /**
     * Sends the id unchanged through requestWithRetry on a newly created DataSyncApi. The deletes
     * and the pin below follow the same pattern, and none of them take the mutex.
     */
    override suspend fun deleteNote(id: Long) {
        requestWithRetry {
            serviceLocator.create(DataSyncApi::class.java)
                .deleteNote(id)
        }
    }

    override suspend fun deleteDiary(id: Long) {
        requestWithRetry {
            serviceLocator.create(DataSyncApi::class.java)
                .deleteDiary(id)
        }
    }

    override suspend fun deleteCategory(id: Long) {
        requestWithRetry {
            serviceLocator.create(DataSyncApi::class.java)
                .deleteCategory(id)
        }
    }

    override suspend fun deleteServerTimer(id: Long) {
        requestWithRetry {
            serviceLocator.create(DataSyncApi::class.java)
                .deleteTimer(id)
        }
    }

    override suspend fun deleteServerMood(id: Long) {
        requestWithRetry {
            serviceLocator.create(DataSyncApi::class.java)
                .deleteMood(id)
        }
    }

    /**
     * Pins a timer on the server by the id given, with no local change.
     */
    override suspend fun pinServerTimer(id: Long) {
        requestWithRetry {
            serviceLocator.create(DataSyncApi::class.java)
                .pinTimer(id)
        }
    }
}
