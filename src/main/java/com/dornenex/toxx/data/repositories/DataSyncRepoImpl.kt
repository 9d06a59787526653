package com.dornenex.toxx.data.repositories

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import javax.inject.Provider

// Uploads the necessary local data (categories, diaries and notes) and the moods.
class DataSyncRepoImpl(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val diaryUploadApi: DiaryUploadApi,
    private val database: Provider<ToxxEternalDatabase>,
    private val uploaderFactoryProvider: Provider<DiaryRepository.UploaderFactory>,
    private val sessionStore: Provider<SessionStore>,
    private val settingsStore: Provider<SettingsStore>
) : DataSyncRepo {

    /**
     * Calls are serialized, so two overlapping syncs never scan and upload the same files at once.
     */
    private val mutex = Mutex()

    override suspend fun uploadNecessaryData(): Unit = mutex.withLock {
        val categoryFolder = File(context.filesDir, "categories").also(::ensureDirectory)
        // Entries whose names are not numbers are skipped, and an unreadable folder gives an empty
        // list.
        val categoryIds = categoryFolder.list().orEmpty().mapNotNull { it.toLongOrNull() }
        categoryIds.forEach { categoryId ->
            uploadCategory(categoryId)
        }
        val diaryFolder = File(context.filesDir, "diaries").also(::ensureDirectory)
        val moshi = Moshi.Builder().build()
        val diaryMetaAdapter = moshi.adapter(DiaryMetaDataData::class.java)
        // Each diary folder is named by its numeric id; a non-numeric name makes toLong throw and
        // ends the whole call.
        diaryFolder.listFiles().orEmpty().forEach { folder ->
            val diaryId = folder.name.toLong()
            val metaFile = File(folder, "meta_data.json")
            if (!metaFile.exists()) {
                return@forEach
            }
            val metaData = diaryMetaAdapter.fromJson(metaFile.readText())
            // Only diaries whose metadata parses and is flagged needsUpload are sent; a null parse
            // result is skipped.
            if (metaData != null && metaData.needsUpload) {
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
            // Note metadata uses the same DiaryMetaDataData format as diaries.
            val metaData = diaryMetaAdapter.fromJson(metaFile.readText())
            if (metaData != null && metaData.needsUpload) {
                uploadNote(noteId)
            }
        }
        // Runs only after every diary and note upload above has finished.
        categoryIds.forEach { categoryId ->
            syncDiaryById(categoryId)
        }
    }

    override suspend fun uploadMood() {
        val moodDao = database.get().getDao()
        moodDao.getMoods().forEach { moodData ->
            // The task may update the mood's uuid while it runs.
            var uuid = moodData.uuid
            runSyncTask {
                uuid = uploadMoodCoroutine(uuid, moodData, moodDao)
            }
        }
    }

}
