package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.dornenex.toxx.R
import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.CategoryConfigData
import com.dornenex.toxx.data.data.DiaryData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import com.dornenex.toxx.data.data.ServerCategoryData
import com.dornenex.toxx.data.data.ServerDiaryRecord
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import java.io.File
import kotlin.jvm.internal.Ref
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher

class DataSyncRepoImpl(
    val context: Context,
    val preferences: SharedPreferences,
    val serviceContainer: ServiceContainer,

    val uploadApi: ImageUploader,
    val databaseProvider: Lazy<ToxxEternalDatabase>,
    val uploaderFactoryProvider: Lazy<DiaryRepository.CharCountCalculator>,
    val sessionStoreProvider: Lazy<DiaryMetaDataMapper>,
    val settingsStoreProvider: Lazy<ArticleFrameMapper>,
    val ioDispatcher: CoroutineDispatcher,
) : DataSyncRepo {

    // Helpers that write downloaded categories and diary records to local storage.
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
            // A category whose server id already appears in categoryList is skipped, so nothing is
            // written and categoryDirList is not extended.
            if (categoryList.map { it.serverId }.contains(serverCategory.diaryId)) {
                return
            }

            // This timestamp is both the category directory name and the categoryId written into
            // each member's meta file. Two calls in the same millisecond get the same id.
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
            if (!serverCategory.cover.isBlank()) {
                FileDownloader.download(downloadService, serverCategory.cover, categoryCoverFile)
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

            // A server coverId of 0 means the device cover. In that case coverId and
            // coverCategoryId are stored as Long.MIN_VALUE, and coverImageUrl points at the local
            // image.jpg.
            val useDeviceCover = serverCategory.coverId == 0L
            // Type 1 takes members from noteIdList under "diaries", type 2 from notebookIdList
            // under "notes". Any other type gets an empty member set.
            val noteIdList: Set<Long> = when (categoryType) {
                // Server ids missing from diaryIdMap are dropped. A mapped id is kept even when
                // its meta file could not be updated.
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
                            // Each member's meta file is repointed at the new category id, so each
                            // member refers to this category as well as being listed in it.
                            val newJson = metaDataAdapter.fromJson(metaFile.readText())!!
                                .copy(categoryId = id)
                            metaFile.writeText(metaDataAdapter.toJson(newJson))
                        } catch (e: Exception) {
                            // a missing or unreadable meta file leaves the entry unchanged
                        }
                        localId
                    }
                }.toSet()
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
            val categoryJson = CategoryConfigData(
                name = serverCategory.diaryName,
                diaries = noteIdList,
                coverId = if (useDeviceCover) Long.MIN_VALUE else serverCategory.coverId,
                type = categoryType,
                coverCategoryId = if (useDeviceCover) Long.MIN_VALUE else serverCategory.coverCategoryId,
                coverImageUrl = if (useDeviceCover) Uri.fromFile(categoryCoverFile)
                    .toString() else serverCategory.cover,
                color = try {
                    // An unparsable server color falls back to the theme's colorPrimary.
                    serverCategory.color.parseColor()
                } catch (e: Exception) {
                    repo.context.resolveColor(R.attr.colorPrimary)
                },
                order = index,
                serverId = serverCategory.diaryId,
                serverImageUrl = serverCategory.cover,
            )
            categoryConfigFile.ensureFileExists()
            categoryConfigFile.writeText(categoryAdapter.toJson(categoryJson))
            // The directory is recorded only after its config.json has been written.
            categoryDirList.add(categoryDir)
        }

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
            if (diaryUrl.isBlank()) {
                // blank url: record the server id instead of downloading
                uploadList.add(serverId)
            } else {
                FileDownloader.download(downloadService, diaryUrl, tempDiaryFile)
                // A download that parses to null throws here, so nothing is written for this
                // record.
                val diaryData = requireNotNull(diaryAdapter.fromJson(tempDiaryFile.readText()))
                // The element is held in a Ref so the helpers below share one mutable holder.
                val metaDataMutableState = Ref.ObjectRef<DiaryMetaDataData>()
                // The downloaded copy takes the server id and is marked as already synced.
                metaDataMutableState.element = diaryData.metaData.copy(
                    serverId = serverId,
                    requireSync = false,
                    requireSyncPreview = false,
                )
                // The directory is named by the local metadata id, not by the server id.
                val diaryDir = File(diaryDirs, "${metaDataMutableState.element.id}")
                    .apply { ensureDirectory() }
                val metaDataFile = File(diaryDir, "meta_data.json")
                // A missing or unparsable local meta file counts as no local copy, which leads to
                // a full sync below.
                val metaDataJson = try {
                    metaAdapter.fromJson(metaDataFile.readText())
                } catch (e: Exception) {
                    null
                }
                // compare the local copy with the downloaded one by update time
                if (metaDataJson == null) {
                    syncDiaryRecord(
                        diaryDir, diary, downloadService, diaryData,
                        metaDataMutableState, metaDataFile, metaAdapter, articleAdapter, repo
                    )
                } else if (metaDataJson.updateTime < metaDataMutableState.element.updateTime) {
                    syncDiaryRecord(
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
                // Every downloaded record's directory is collected whichever branch ran. Blank-url
                // records are not collected.
                localDiaryDirs.add(diaryDir)
            }
        }
    }
}
