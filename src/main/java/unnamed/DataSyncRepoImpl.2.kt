package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.squareup.moshi.JsonAdapter
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.DiaryData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.NoteContentData
import com.dornenex.toxx.data.data.NoteData
import com.dornenex.toxx.data.data.ServerDiaryRecord
import com.dornenex.toxx.data.data.ServerNoteRecord
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import java.io.File
import kotlin.jvm.internal.Ref
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher

class DataSyncRepoImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val uploadApi: ImageUploader,
    private val databaseProvider: Lazy<ToxxEternalDatabase>,
    private val uploaderFactoryProvider: Lazy<CharCountCalculator>,
    private val metaDataMapper: Lazy<DiaryMetaDataMapper>,
    private val articleMapper: Lazy<ArticleFrameMapper>,
    private val ioDispatcher: CoroutineDispatcher
) : DataSyncRepo {

    companion object {

        // Downloads the preview and images of a diary and writes its metadata and article files.
        @JvmStatic
        suspend fun putDiaryServerFileToLocal(
            diaryFolder: File,
            response: ServerDiaryRecord,
            service: DownloadService,
            item: DiaryData,
            metaDataHolder: Ref.ObjectRef<DiaryMetaDataData>,
            metaFile: File,
            metaAdapter: JsonAdapter<DiaryMetaDataData>,
            articleAdapter: JsonAdapter<ArticleData>,
            repo: DataSyncRepoImpl
        ) {
            // The preview is recreated first, so an earlier preview never survives. A blank URL
            // gets the launcher icon as a JPEG at quality 80 instead.
            val previewFile = File(diaryFolder, "preview.jpg")
            previewFile.recreateFile()
            if (!response.notePreview.isBlank()) {
                FileDownloader.download(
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
            val text =
                item.article.layers.find { it is ArticleData.Layer.Text } as? ArticleData.Layer.Text
            // Requires a text layer with a frameDetail; otherwise this throws after the preview is
            // written but before images and metadata.
            val frameDetail = text?.frameDetail!!
            // Frame type 1 gets no simple preview. Other types derive it from the preview just
            // written, keyed by that file's modification time.
            if (frameDetail.type != 1) {
                val simplePreviewFile = File(diaryFolder, "simple_preview.jpg")
                DiaryCacheStore.saveSimplePreview(
                    simplePreviewFile,
                    previewFile,
                    lastModified = previewFile.lastModified()
                )
            }
            val imageDir = File(diaryFolder, "images")
            metaDataHolder.element.imageUrlMap.forEach { (key, value) ->
                imageDir.ensureDirectory()
                // An entry whose key resolves outside the images folder is skipped; the other
                // images still download.
                val file = resolveInside(imageDir, key) ?: return@forEach
                file.recreateFile()
                FileDownloader.download(
                    service,
                    value,
                    file
                )
            }
            // Must run before the metadata file is written, so the saved JSON carries the computed
            // count.
            fillDiaryMetaTimestamp(metaDataHolder, repo, item)
            // Metadata is written only after all downloads. If a download throws, the previous
            // metadata file stays in place.
            metaFile.recreateFile()
            metaFile.writeText(metaAdapter.toJson(metaDataHolder.element))
            val articleFile = File(diaryFolder, "article.json")
            articleFile.recreateFile()
            articleFile.writeText(articleAdapter.toJson(item.article))
        }

        /**
         * Resolves a name from the image map inside base, or returns null when its canonical path
         * leaves base. Requiring the separator after basePath also rejects the base folder itself
         * and siblings sharing its prefix, e.g. "images2".
         */
        private fun resolveInside(base: File, name: String): File? {
            val basePath = base.canonicalFile.path
            val target = File(base, name)
            return if (target.canonicalFile.path.startsWith(basePath + File.separator)) target else null
        }

        @JvmStatic
        fun fillDiaryMetaTimestamp(
            metaDataHolder: Ref.ObjectRef<DiaryMetaDataData>,
            repo: DataSyncRepoImpl,
            item: DiaryData
        ) {
            // A charCount of 0 is taken as not yet computed, so it is calculated from the metadata
            // and article. The holder then receives a copy with the count.
            if (metaDataHolder.element.charCount == 0L) {
                val charCount = repo.uploaderFactoryProvider.get().calculate(
                    DiaryEntry(
                        metaDataHolder.element.transform(repo.metaDataMapper.get()),
                        item.article.transform(repo.articleMapper.get())
                    )
                )
                metaDataHolder.element =
                    metaDataHolder.element.copy(charCount = charCount)
            }
        }

        @JvmStatic
        suspend fun loadNoteRecordToDisk(
            missingRecordIds: MutableList<Long>,
            service: DownloadService,
            noteJsonFile: File,
            noteAdapter: JsonAdapter<NoteData>,
            notesFolder: File,
            metaAdapter: JsonAdapter<DiaryMetaDataData>,
            noteFolders: MutableList<File>,
            noteContentAdapter: JsonAdapter<NoteContentData>,
            repo: DataSyncRepoImpl,
            record: ServerNoteRecord
        ) {
            val serverId = record.id
            val contentUrl = record.contentUrl
            // A blank content URL only records the server id as missing. No folder is created or
            // added to noteFolders.
            if (contentUrl.isBlank()) {
                missingRecordIds.add(serverId)
                return
            }
            FileDownloader.download(
                service,
                contentUrl,
                noteJsonFile
            )
            // Throws if the downloaded JSON decodes to null.
            val noteData = requireNotNull(noteAdapter.fromJson(noteJsonFile.readText()))
            // The server copy is linked to its server id and marked as having no pending local
            // changes.
            val serverMetaData = noteData.metaData.copy(
                serverId = serverId,
                hasLocalChanges = false,
                hasLocalFileChanges = false
            )
            // The folder is named after the id inside the note metadata, not the server id.
            val noteFolder = File(notesFolder, serverMetaData.id.toString())
            noteFolder.ensureDirectory()
            val metaFile = File(noteFolder, "meta_data.json")
            // A missing or unreadable local metadata file counts as no local copy, so the full
            // server copy is written.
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
                    // Equal times keep the local files and only take the server metadata, which
                    // clears the change flags.
                    localTime == serverTime -> metaFile.writeText(metaAdapter.toJson(serverMetaData))
                    // Both change flags are set so the newer local note and its files are treated
                    // as still pending.
                    localTime > serverTime -> metaFile.writeText(
                        metaAdapter.toJson(
                            localMetaData.copy(
                                serverId = serverId,
                                hasLocalChanges = true,
                                hasLocalFileChanges = true
                            )
                        )
                    )
                }
            }
            // Reached for every record with content, whichever branch ran.
            noteFolders.add(noteFolder)
        }

        // Downloads the preview and images of a note and writes its metadata and note files.
        @JvmStatic
        suspend fun putNoteServerFileToLocal(
            NoteFolder: File,
            response: ServerNoteRecord,
            service: DownloadService,
            noteData: NoteData,
            metaDataHolder: DiaryMetaDataData,
            metaFile: File,
            metaAdapter: JsonAdapter<DiaryMetaDataData>,
            noteAdapter: JsonAdapter<NoteContentData>,
            repo: DataSyncRepoImpl
        ) {
            val previewFile = File(NoteFolder, "preview.jpg")
            previewFile.recreateFile()
            if (!response.notebookUrl.isBlank()) {
                FileDownloader.download(
                    service,
                    response.notebookUrl,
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
            val frameDetail = noteData.note.frameDetail
            if (frameDetail.type != 1) {
                val simplePreviewFile =
                    File(NoteFolder, "simple_preview.jpg")
                DiaryCacheStore.saveSimplePreview(
                    simplePreviewFile,
                    previewFile,
                    lastModified = previewFile.lastModified()
                )
            }
            val imageFolder = File(NoteFolder, "images")
            // Images come from the server metadata passed in. The folder is created only when the
            // map has entries.
            metaDataHolder.imageUrlMap.forEach { (path, url) ->
                imageFolder.ensureDirectory()
                val imageFile = resolveInside(imageFolder, path) ?: return@forEach
                imageFile.recreateFile()
                FileDownloader.download(
                    service,
                    url,
                    imageFile
                )
            }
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
    }
}
