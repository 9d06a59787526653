package com.dornenex.toxx.data.repositories

import android.content.Context
import android.content.SharedPreferences
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.CategoryConfigData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.UploadCategoryImageResponse
import com.dornenex.toxx.data.data.UploadParams
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import com.dornenex.toxx.data.worker.DeleteCategoryWorker
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher

class DataSyncRepoImpl constructor(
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

    /**
     * Pushes a category's config, and its cover image when needed, to the server. It returns
     * quietly when the directory or a readable config is missing, or when nothing is flagged for
     * sync.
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

        // A coverId of Long.MIN_VALUE marks a category the server has not created yet.
        val createNew = configBean.coverId == Long.MIN_VALUE
        var serverId = configBean.serverId ?: 0L

        // 上传图片
        var serverCoverImageUrl = if (createNew) {
            // New categories and sticker covers prefer the URL the server returned before, falling
            // back to the local cover URL.
            configBean.serverImageUrl ?: configBean.coverImageUrl
        } else if (configBean.usingSticker) {
            configBean.serverImageUrl ?: configBean.coverImageUrl
        } else {
            configBean.coverImageUrl
        }
        // A missing token is sent as an empty string.
        val token = preferences.getString("token", "").orEmpty()
        try {
            // A new category without a server id must go through the image upload, because the
            // upload response supplies that id.
            if (configBean.requireSyncImage || (createNew && serverId == 0L)) {
                val params: UploadParams = runApiCall {
                    val uploadParamsApi = serviceContainer.getService(UploadParamsApi::class.java)
                    uploadParamsApi.getParams(
                        if (configBean.usingSticker) 6 else 5
                    )
                }
                val imageFile = File(categoryDir, "image.jpg")
                val response = uploadApi.uploadCategoryImage(
                    file = imageFile,
                    bucket = params.path,
                    uploadToken = params.uploadToken,
                    token = token,
                    variables = mapOf(
                        "x:diaryId" to serverId.toString(),
                        "x:coverId" to (if (createNew) {
                            // New categories send 0, never the Long.MIN_VALUE marker.
                            0L
                        } else {
                            configBean.coverId
                        }).toString()
                    )
                )
                val responseAdapter = moshi.adapter(UploadCategoryImageResponse::class.java)
                // A null parse throws here, which sends control to the failure handling below.
                val responseObj = responseAdapter.fromJson(response)!!
                // An existing server id is never replaced by the one in the response.
                if (serverId == 0L) {
                    serverId = responseObj.diaryId
                }
                serverCoverImageUrl = responseObj.cover
            }

            // This runs after the upload so it sees the final serverId and cover URL. The config
            // is rewritten only if this succeeds, so a failure leaves the sync flags set.
            // requireSync then mirrors requireSyncDiaries, so the category stays pending while its
            // diaries are unsynced.
            runApiCall {
                uploadCategoryContinuation(
                    serverId = serverId,
                    configBean = configBean,
                    serverCoverImageUrl = serverCoverImageUrl,
                    createNew = createNew
                )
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
                // This also fires when serverId was assigned by the upload just above. The
                // exception is rethrown, so callers still see the failure.
                val builder = OneTimeWorkRequestBuilder<DeleteCategoryWorker>()
                configureWorkRequest(builder)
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

    // 该方法用于试图扫描分类下的日记以执行上传
    suspend fun uploadCategoryDiaries(id: Long) {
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

        // Diaries cannot be linked without the category's server id, so the flags stay set until
        // it exists.
        val serverId = configBean.serverId ?: return

        val diaryMetaDataAdapter = moshi.adapter(DiaryMetaDataData::class.java)

        // A failure aborts the loop before the config flags are cleared. Items that already
        // succeeded have cleared their own flags, so a retry skips them. Type values other than 1
        // and 2 upload nothing, but the flags are still cleared.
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

    private suspend fun uploadCategoryDiaries2(
        diaryId: Long,
        serverId: Long,
        diaryMetaDataAdapter: JsonAdapter<DiaryMetaDataData>
    ) {
        // Id 0 means the cache_diary directory itself, not a numbered subdirectory.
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
        // Diaries not yet on the server keep requireSyncCategoryId set.
        val diaryServerId = metaDataBean.serverId ?: return
        runApiCall {
            uploadCategoryDiaries2Coroutine(serverId, diaryServerId)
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
     * Same flow as uploadCategoryDiaries2, but it uses the note directories and
     * uploadCategoryDiaries3Coroutine.
     */
    private suspend fun uploadCategoryDiaries3(
        noteId: Long,
        serverId: Long,
        diaryMetaDataAdapter: JsonAdapter<DiaryMetaDataData>
    ) {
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
        runApiCall {
            uploadCategoryDiaries3Coroutine(serverId, diaryServerId)
        }
        metaDataFile.writeText(
            diaryMetaDataAdapter.toJson(
                metaDataBean.copy(
                    requireSyncCategoryId = false,
                )
            )
        )
    }
}
