package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.DiaryData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.UploadDiaryImageResponse
import com.dornenex.toxx.data.data.UploadDiaryPreviewResponse
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import com.dornenex.toxx.data.worker.DeleteDiaryWorker
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

class DataSyncRepoImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val serviceContainer: ServiceContainer,
    private val uploadApi: DiaryUploadApi,
    private val databaseProvider: Provider<ToxxEternalDatabase>,
    private val uploaderFactoryProvider: Provider<UploaderFactory>,
    private val sessionStoreProvider: Provider<SessionStore>,
    private val settingsStoreProvider: Provider<SettingsStore>,
    private val ioDispatcher: CoroutineDispatcher
) : DataSyncRepo {

    suspend fun uploadDiary(localId: Long) {
        val diaryRootDir = context.filesDir["diaries"].also { BitmapUtils.ensureDirectory(it) }
        val diaryDir = diaryRootDir[localId.toString()]
        if (!diaryDir.exists()) return
        // Article layers are told apart by their "layer_type" field, "text" or "sticker".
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
        // This read sits outside the try, so a missing or unparsable metadata file throws without
        // scheduling any server-side delete.
        val metaData = metaDataAdapter.fromJson(metaDataFile.readText())!!

        val uploadFile = context.cacheDir["upload_file.json"]
        uploadFile.recreateFile()

        // A null server id is treated as 0, meaning the diary is not on the server yet.
        var serverId = metaData.serverId ?: 0L
        try {
            val token = preferences.getNonNullString("token", "")
            // A new diary sends "0" as x:noteId and takes its id from the preview response.
            if (serverId == 0L || metaData.requireSyncPreview) {
                // upload preview
                val uploadParams = requestWithRetry {
                    serviceContainer[UploadParamsApi::class.java].getUploadParams(3)
                }
                val previewFile = diaryDir["preview.jpg"]
                val uploadPreviewResponseJson = uploadApi.uploadImage(
                    previewFile, uploadParams.path, uploadParams.uploadToken, token,
                    mapOf("x:noteId" to "$serverId")
                )
                val uploadPreviewResponse = moshi.adapter(UploadDiaryPreviewResponse::class.java)
                    .fromJson(uploadPreviewResponseJson)!!
                // An existing id is kept even when only the preview is re-synced.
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
                    // For example, a map of {a.jpg, b.jpg} and files [b.jpg, c.jpg] drops a.jpg
                    // and uploads only c.jpg.
                    files.forEach { removeList.remove(it.name) }
                    removeList.forEach { imageUrlMap.remove(it) }
                    val uploadImageMap = imageUrlMap.keys
                    val uploadNewImage = files.any { !uploadImageMap.contains(it.name) }
                    // Upload params are fetched only when some file is new, which is the same
                    // condition that guards the non-null assertion below.
                    val uploadParams = if (uploadNewImage) {
                        requestWithRetry {
                            serviceContainer[UploadParamsApi::class.java].getUploadParams(3)
                        }
                    } else {
                        null
                    }
                    files.forEach {
                        if (!uploadImageMap.contains(it.name)) {
                            // Empty files stay out of the map, so they are tried again on the next
                            // sync.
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

            // The uploaded JSON carries the pruned image map and any newly assigned server id.
            val newMetaData = metaData.copy(imageUrlMap = imageUrlMap, serverId = serverId)

            val articleFile = diaryDir["article.json"]
            val article = articleAdapter.fromJson(articleFile.readText())!!
            val diaryData = DiaryData(
                metaData = newMetaData,
                article = article
            )
            uploadFile.writeText(diaryDataAdapter.toJson(diaryData))

            val uploadParams = requestWithRetry {
                serviceContainer[UploadParamsApi::class.java].getUploadParams(3)
            }
            uploadApi.uploadImage(uploadFile, uploadParams.path, uploadParams.uploadToken, token, mapOf("x:noteId" to "$serverId"))

            // Metadata is saved only after the diary JSON is uploaded, so any earlier failure
            // leaves the sync flags set.
            metaDataFile.writeText(
                metaDataAdapter.toJson(
                    newMetaData.copy(serverId = serverId, requireSync = false, requireSyncPreview = false)
                )
            )

        } catch (e: Exception) {
            // the diary already has a server id, so have the server copy deleted
            if (serverId != 0L) {
                // By this point serverId may already hold an id assigned earlier in this same
                // call.
                val deleteDiaryWorkerRequestBuilder = OneTimeWorkRequestBuilder<DeleteDiaryWorker>()
                SnackbarUtils.run {
                    deleteDiaryWorkerRequestBuilder.withConnectedConstraint()
                }
                val deleteDiaryWorkerRequest = deleteDiaryWorkerRequestBuilder
                    .setInputData(workDataOf("diary_server_id" to serverId))
                    .build()
                WorkManager.getInstance(context)
                    .enqueue(deleteDiaryWorkerRequest)
            }
            // The exception is rethrown so the caller still sees the failure.
            throw e
        } finally {
            // The temporary upload file is removed on success and on failure alike.
            uploadFile.delete()
        }
    }

}
