package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.NoteContentData
import com.dornenex.toxx.data.data.NoteData
import com.dornenex.toxx.data.data.UploadNoteImageResponse
import com.dornenex.toxx.data.data.UploadNotePreviewResponse
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import com.dornenex.toxx.data.worker.DeleteNoteWorker
import java.io.File
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class DataSyncRepoImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val serviceLocator: ServiceContainer,
    private val uploader: ImageUploader,
    private val database: Provider<ToxxEternalDatabase>,
    private val apiProvider: Provider<DiaryUploaderFactory>,
    private val resourceProvider: Provider<DiaryResourceProvider>,
    private val articleMapper: Provider<ArticleMappers>,
    private val dispatcher: CoroutineDispatcher
) : DataSyncRepo {
    suspend fun uploadNote(localId: Long) {
        val noteRootDir = File(context.filesDir, "notes").apply { FileIo.ensureDirectory(this) }
        val noteDir = File(noteRootDir, localId.toString())
        // A note with no local folder is skipped without error.
        if (!noteDir.exists()) {
            return
        }
        // Layer subtypes are chosen by the "layer_type" field: "text" or "image".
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
        // This throws on a "null" JSON value. Because it runs before the try, no deletion is
        // scheduled for it.
        val metaData = metaDataAdapter.fromJson(metaDataFile.readText())!!

        // The file is recreated so leftover content from an earlier run is never uploaded.
        val uploadFile = File(context.cacheDir, "upload_file.json").also {
            FileIo.recreateFile(it)
        }
        var noteId = metaData.serverId ?: 0L
        try {
            try {
                val token = preferences.getString("token", "").orEmpty()


                // A note with no server id always uploads its preview first, because the preview
                // response is what assigns the id. The header then carries "0".
                if (noteId == 0L || metaData.requireSyncPreview) {
                    val previewFile = File(noteDir, "preview.jpg")
                    // Upload parameters of type 9 are used for the note preview
                    val uploadParams = callApi {
                        serviceLocator.get(UploadParamsApi::class.java).upload(9)
                    }
                    val previewRes = uploader.upload(
                        file = previewFile,
                        path = uploadParams.path,
                        token = uploadParams.uploadToken,
                        accessToken = token,
                        headers = mapOf("x:notebookId" to noteId.toString())
                    ).let { jsonStr ->
                        moshi.adapter(UploadNotePreviewResponse::class.java).fromJson(jsonStr)!!
                    }
                    // A stored server id is kept; the id returned with the preview is adopted only
                    // for a new note.
                    if(noteId == 0L){
                        noteId = previewRes.notebookId
                    }
                }

                val images = mutableMapOf<String, String>().apply {
                    putAll(metaData.imageUrls)
                }
                val noteImageDir = File(noteDir, "images")
                // If the images folder is missing or empty, the stored URLs are sent unchanged,
                // with no pruning.
                if (noteImageDir.exists()) {
                    val imageFiles = noteImageDir.listFiles()
                    if (!imageFiles.isNullOrEmpty()) {
                        // Cached URLs whose file is gone from the images folder are dropped. For
                        // example, with urls {a, b} and files {b, c}, "a" is removed, "b" is
                        // reused and only "c" is uploaded.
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

                        // Upload parameters are requested only when at least one file still lacks
                        // a URL.
                        if (imageFiles.any { !images.containsKey(it.name) }) {
                            val uploadParams = callApi {
                                serviceLocator.get(UploadParamsApi::class.java).upload(
                                    UploadParamsApi.IMAGE
                                )
                            }
                            imageFiles.forEach { imageFile ->
                                val key = imageFile.name
                                if (images.containsKey(key)) {
                                    return@forEach
                                }
                                // Vanished or zero-length files get no URL entry and are left out
                                // of the upload.
                                if (!imageFile.exists() || imageFile.length() <= 0) {
                                    return@forEach
                                }
                                val imageRes = uploader.upload(
                                    file = imageFile,
                                    path = uploadParams.path,
                                    token = uploadParams.uploadToken,
                                    accessToken = token,
                                    headers = mapOf("x:notebookId" to noteId.toString())
                                ).let { jsonStr ->
                                    moshi.adapter(UploadNoteImageResponse::class.java).fromJson(jsonStr)!!
                                }

                                images[key] = imageRes.notebookCustomPic
                            }
                        }

                    }
                }


                val upMetaData = metaData.copy(
                    imageUrls = images,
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
                val noteUploadParams = callApi {
                    serviceLocator.get(UploadParamsApi::class.java).upload(UploadParamsApi.NOTE)
                }
                uploader.upload(
                    file = uploadFile,
                    path = noteUploadParams.path,
                    token = noteUploadParams.uploadToken,
                    accessToken = token,
                    headers = mapOf("x:notebookId" to noteId.toString())
                )
                // Metadata is rewritten only after the note upload returns, so an earlier failure
                // leaves the sync flags set for a retry.
                val upMetaDataContent = metaDataAdapter.toJson(
                    upMetaData.copy(
                        serverId = noteId,
                        requireSync = false,
                        requireSyncPreview = false
                    )
                )
                metaDataFile.writeText(upMetaDataContent)
            } catch (e: Exception) {
                // Any failure once a server id is known, whether stored or just assigned by the
                // preview upload, schedules deletion of that server note; the exception is still
                // rethrown.
                if (noteId != 0L) {
                    // Schedule deletion of the note on the server
                    val deleteNoteWorkRequest = OneTimeWorkRequestBuilder<DeleteNoteWorker>()
                        .applyConnectedConstraint()
                        .setInputData(workDataOf("note_server_id" to noteId))
                        .build()
                    WorkManager.getInstance(context)
                        .enqueue(deleteNoteWorkRequest)
                }
                throw e
            }
        } finally {
            // The temporary upload file is removed on both success and failure.
            uploadFile.delete()
        }
    }
}
