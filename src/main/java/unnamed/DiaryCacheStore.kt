/*
 * Stores diaries as folders under the app's files directory: numeric-named folders under "diaries"
 * for saved diaries, and one "cache_diary" folder that stands for id 0. Each folder holds
 * meta_data.json, article.json, an images folder and, for saved diaries, preview JPEGs. Moshi
 * adapters built in init turn that JSON into data objects, and the mapper transforms convert them
 * to and from Diary and Article. Every write goes through writeDiary, which handles previews,
 * prunes images, copies or unpacks sticker images into the folder, then rewrites metadata and
 * article. SharedPreferences holds the real id behind the cached diary and a one-time flag for
 * backfilling character counts.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.edit
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.dornenex.toxx.data.data.ArticleData
import com.dornenex.toxx.data.data.DiaryMetaDataData
import net.lingala.zip4j.ZipFile
import okio.buffer
import okio.sink
import okio.source
import timber.log.Timber
import java.io.File
import java.io.InputStream
import dagger.Lazy

/**
 * The calculator is wrapped in Lazy, so it is only obtained when listDiaries runs its one-time
 * character-count backfill.
 */
internal class DiaryCacheStore(
    private val appContext: Context,
    private val preferences: SharedPreferences,
    private val articleMapper: ArticleFrameMapper,
    private val diaryMetaDataMapper: DiaryMetaDataMapper,
    private val charCountCalculator: Lazy<CharCount.Calculator>,
) : DiaryRepository {

    /**
     * Parses article.json; its layers are polymorphic, told apart by the "layer_type" key set up
     * in createMoshi.
     */
    private val articleAdapter: JsonAdapter<ArticleData>
    private val diaryMetaAdapter: JsonAdapter<DiaryMetaDataData>

    /**
     * Both adapters share one Moshi instance, so the article adapter and the metadata adapter use
     * the same polymorphic layer setup.
     */
    init {
        val moshi = createMoshi()
        articleAdapter = moshi.adapter(ArticleData::class.java)
        diaryMetaAdapter = moshi.adapter(DiaryMetaDataData::class.java)
    }

    /**
     * The contains check lets the method return null rather than the getLong default of 0 when no
     * diary was cached, or after clearCachedDiaryId removed the key.
     */
    override suspend fun getCachedDiaryId(): Long? =
        if (preferences.contains("pref_cache_diary_id")) {
            preferences.getLong("pref_cache_diary_id", 0)
        } else {
            null
        }

    override suspend fun listDiaries(): List<Diary> {
        // The flag defaults to true, so the backfill runs on the first call only; it is cleared
        // before the loop, so a crash partway through does not make it run again.
        if (preferences.getBoolean("pref_calculate_char_count", true)) {
            preferences.edit { putBoolean("pref_calculate_char_count", false) }
            val diaryParent = File(appContext.filesDir, "diaries")
                .apply { ensureDirectory(this) }
            // listFiles returns null when the folder cannot be listed, and then the whole backfill
            // is skipped.
            diaryParent.listFiles()?.forEach forEach@{ diaryFile ->
                val metaDataFile = File(diaryFile, "meta_data.json")
                if (!metaDataFile.exists()) return@forEach

                // Only diaries whose stored charCount is 0 or below are recomputed. For example, a
                // count of 0 is filled in, a count of 120 is left alone, and unparsable metadata
                // is skipped.
                val diaryData = try {
                    diaryMetaAdapter.fromJson(metaDataFile.readText())
                } catch (exception: Exception) {
                    null
                }
                    ?.takeIf { it.charCount <= 0 }
                    ?: return@forEach

                // A folder without article.json has nothing to count, so it is skipped.
                val articleFile = diaryFile.loadArticle() ?: return@forEach
                val charCount = charCountCalculator.get().calculate(
                    DiaryBundle(
                        diary = diaryData.applyTransform(diaryMetaDataMapper),
                        article = articleFile,
                    )
                )
                // Only charCount changes; every other metadata field is written back exactly as it
                // was read.
                val newDiaryData = diaryData.copy(charCount = charCount)
                metaDataFile.writeText(diaryMetaAdapter.toJson(newDiaryData))
            }
        }

        // Folders whose names are not numbers, such as "tmp", are deleted, because a saved diary's
        // id is its folder name. The result is sorted oldest first by createTime, and an
        // unlistable folder yields an empty list.
        return File(appContext.filesDir, "diaries")
            .apply { ensureDirectory(this) }
            .listFiles()
            ?.mapNotNull { diaryFile ->
                if (diaryFile.name.toLongOrNull() == null) {
                    diaryFile.deleteRecursively()
                    return@mapNotNull null
                }

                // Folders without a readable meta_data.json are skipped but left on disk.
                try {
                    diaryFile.readDiaryMetadata()
                } catch (exception: Exception) {
                    null
                }
            }
            ?.sortedWith(compareBy { diary -> diary.createTime })
            ?: emptyList()
    }

    /**
     * Id 0 maps to cache_diary; any other id maps to diaries/<id>. For those ids, only the
     * "diaries" parent is passed to ensureDirectory, not the diary folder itself.
     */
    override suspend fun loadDiary(id: Long): DiaryBundle? {
        val diaryDir = if (id == 0L) {
            File(appContext.filesDir, "cache_diary")
                .apply { ensureDirectory(this) }
        } else {
            File(
                File(appContext.filesDir, "diaries")
                    .apply { ensureDirectory(this) },
                id.toString()
            )
        }

        // A saved diary that was never written returns null without touching the disk.
        if (!diaryDir.exists()) return null

        val previewFile = File(diaryDir, "preview.jpg")
        // A preview is required only for saved diaries, because cacheDiary never writes one. A
        // saved diary missing its preview, article or metadata has its whole folder deleted.
        if (id != 0L && !previewFile.exists()) {
            diaryDir.deleteRecursively()
            return null
        }

        val article = diaryDir.loadArticle()
        if (article == null) {
            diaryDir.deleteRecursively()
            return null
        }

        val metaData = diaryDir.readDiaryMetadata()
        if (metaData == null) {
            diaryDir.deleteRecursively()
            return null
        }

        return DiaryBundle(metaData, article)
    }

    /**
     * Unlike loadDiary, this never deletes a folder; it only reads meta_data.json through
     * readDiaryMetadata.
     */
    override suspend fun loadDiaryMetadata(id: Long): Diary? {
        val diaryDir = if (id == 0L) {
            File(appContext.filesDir, "cache_diary")
                .apply { ensureDirectory(this) }
        } else {
            File(
                File(appContext.filesDir, "diaries")
                    .apply { ensureDirectory(this) },
                id.toString()
            )
        }

        if (!diaryDir.exists()) return null

        return diaryDir.readDiaryMetadata()
    }

    /**
     * Moves the diary to categoryId, stamps updateTime with the current time and marks the
     * category as pending sync. Any missing file or parse failure returns silently without writing
     * anything.
     */
    override suspend fun updateDiaryTimestamp(id: Long, categoryId: Long) {
        val diaryDir = if (id == 0L) {
            File(appContext.filesDir, "cache_diary")
                .apply { ensureDirectory(this) }
        } else {
            File(
                File(appContext.filesDir, "diaries")
                    .apply { ensureDirectory(this) },
                id.toString()
            )
        }

        if (!diaryDir.exists()) return

        val metaDataFile = File(diaryDir, "meta_data.json")

        val diaryData = try {
            diaryMetaAdapter.fromJson(metaDataFile.readText())
        } catch (exception: Exception) {
            return
        } ?: return

        // requireSync and the other fields keep their stored values; only the category-sync flag
        // is raised here.
        val newDiaryData = diaryData.copy(
            updateTime = System.currentTimeMillis(),
            categoryId = categoryId,
            requireSyncCategoryId = true,
        )

        metaDataFile.writeText(diaryMetaAdapter.toJson(newDiaryData))
    }

    /**
     * Sets favorite and marks the whole diary pending sync. requireSyncPreview is copied from its
     * own stored value, so the preview flag does not change.
     */
    override suspend fun updateDiaryFlag(id: Long, favorite: Boolean) {
        val diaryDir = if (id == 0L) {
            File(appContext.filesDir, "cache_diary")
                .apply { ensureDirectory(this) }
        } else {
            File(
                File(appContext.filesDir, "diaries")
                    .apply { ensureDirectory(this) },
                id.toString()
            )
        }

        if (!diaryDir.exists()) return

        val metaDataFile = File(diaryDir, "meta_data.json")

        val diaryData = try {
            diaryMetaAdapter.fromJson(metaDataFile.readText())
        } catch (exception: Exception) {
            return
        } ?: return

        val newDiaryData = diaryData.copy(
            updateTime = System.currentTimeMillis(),
            favorite = favorite,
            requireSync = true,
            requireSyncPreview = diaryData.requireSyncPreview,
        )

        metaDataFile.recreateFile()
        metaDataFile.writeText(diaryMetaAdapter.toJson(newDiaryData))
    }

    /**
     * Only the preference is removed; the cache_diary folder stays on disk until
     * deleteDiaryFiles(0) deletes it.
     */
    override suspend fun clearCachedDiaryId() {
        preferences.edit {
            remove("pref_cache_diary_id")
        }
    }

    /**
     * The real id goes into preferences, while the content is always written to cache_diary as id
     * 0. The returned Diary therefore has id 0, and getCachedDiaryId recovers the real one. No
     * preview is written, and categoryId and charCount take their defaults.
     */
    override suspend fun cacheDiary(id: Long, article: Article): DiaryBundle {
        preferences.edit { putLong("pref_cache_diary_id", id) }
        return writeDiary(id = 0L, article = article)
    }

    /**
     * Because the default categoryId of -1 is used, an existing diary keeps its stored category
     * and its category-sync flag.
     */
    override suspend fun updateDiary(
        id: Long,
        article: Article,
        previewBitmap: Bitmap?,
        charCount: Long
    ): DiaryBundle =
        writeDiary(id = id, article = article, previewBitmap = previewBitmap, charCount = charCount)

    /**
     * The id comes from the clock, so the new folder name is a number that listDiaries keeps.
     * createTime, set to a fresh now inside writeDiary, is read slightly later than this id.
     */
    override suspend fun saveDiary(
        article: Article,
        previewBitmap: Bitmap?,
        categoryId: Long,
        charCount: Long
    ): DiaryBundle =
        writeDiary(
            id = System.currentTimeMillis(),
            article = article,
            previewBitmap = previewBitmap,
            categoryId = categoryId,
            charCount = charCount,
        )

    /**
     * For id 0, only the cache folder is removed; the cached-id preference is cleared separately
     * by clearCachedDiaryId.
     */
    override suspend fun deleteDiaryFiles(id: Long) {
        val diaryDir = if (id == 0L) {
            File(appContext.filesDir, "cache_diary")
                .apply { ensureDirectory(this) }
        } else {
            File(
                File(appContext.filesDir, "diaries")
                    .apply { ensureDirectory(this) },
                id.toString()
            )
        }

        if (diaryDir.exists()) {
            diaryDir.deleteRecursively()
        }
    }

    /**
     * Returns null when meta_data.json is missing or parses to null. Malformed JSON throws to the
     * caller, which is why listDiaries wraps the call in try/catch.
     */
    private fun File.readDiaryMetadata(): Diary? {
        val metaData = File(this, "meta_data.json")

        if (!metaData.exists()) return null

        val diaryData = diaryMetaAdapter.fromJson(metaData.readText()) ?: return null
        return diaryData.applyTransform(diaryMetaDataMapper)
    }

    /**
     * Stored sticker sources hold only a filename; here they are rebuilt as files in this folder's
     * images directory. For example, "12.png" becomes <diaryDir>/images/12.png. Returns null when
     * article.json is missing.
     */
    private fun File.loadArticle(): Article? {
        val articleFile = File(this, "article.json")
        if (!articleFile.exists()) return null

        val imagesDir = File(this, "images").apply { ensureDirectory(this) }

        return articleAdapter.fromJson(articleFile.readText())
            ?.applyTransform(articleMapper)
            ?.let { articleData ->
                Article(
                    items = articleData.items.map { item ->
                        when (item) {
                            is Article.Item.StickerLayer -> when (val imageSource =
                                item.source) {
                                is ImageSource.LocalFileImage -> {
                                    item.copy(
                                        source = ImageSource.LocalFileImage(
                                            File(
                                                imagesDir,
                                                imageSource.filename
                                            )
                                        )
                                    )
                                }

                                else -> item
                            }

                            else -> item
                        }
                    }
                )
            }
    }

    /**
     * Shared by cacheDiary (id 0), updateDiary and saveDiary. The defaults mean no preview is
     * written, the stored category is kept and charCount is 0.
     */
    private fun writeDiary(
        id: Long,
        article: Article,
        previewBitmap: Bitmap? = null,
        categoryId: Long = -1L,
        charCount: Long = 0,
    ): DiaryBundle {
        val diaryDir = if (id == 0L) {
            File(appContext.filesDir, "cache_diary")
                .apply { ensureDirectory(this) }
        } else {
            File(
                File(appContext.filesDir, "diaries")
                    .apply { ensureDirectory(this) },
                id.toString()
            )
        }

        // This is decided before the folder is created. It then chooses createTime, categoryId and
        // whether old images are pruned.
        val isNewDiary = !diaryDir.exists()

        if (isNewDiary) {
            ensureDirectory(diaryDir)
        }

        val now = System.currentTimeMillis()

        // Previews are touched only when a bitmap is passed; otherwise any existing preview.jpg
        // and simple_preview.jpg stay as they are. The preview is JPEG at quality 95, stamped with
        // the save time.
        if (previewBitmap != null) {
            val previewFile = File(diaryDir, "preview.jpg")
            previewFile.recreateFile()
            previewFile.outputStream().use { output ->
                previewBitmap.compress(Bitmap.CompressFormat.JPEG, 95, output)
            }
            previewFile.setLastModified(now)

            val simplePreviewFile = File(diaryDir, "simple_preview.jpg")
            // A simple preview is produced only when the first ItemValue has a frame type other
            // than EmptyOp. In every other case a leftover simple preview is deleted.
            val diaryOpType =
                article.items.filterIsInstance<Article.Item.ItemValue>().firstOrNull()
                    ?.frame?.type
            if (diaryOpType != null && diaryOpType != EditOperation.EmptyOp) {
                SimplePreviewSaver.saveSimplePreview(
                    simplePreviewFile = simplePreviewFile,
                    previewFile = previewFile,
                    getPreview = { previewBitmap },
                    lastModified = now,
                )
            } else if (simplePreviewFile.exists()) {
                simplePreviewFile.delete()
            }
        }

        val metaDataFile = File(diaryDir, "meta_data.json")

        // For a new folder, readText throws because meta_data.json is absent. The null result then
        // means favorite false, no serverId and an empty image URL map.
        val diaryData = try {
            diaryMetaAdapter.fromJson(metaDataFile.readText())
        } catch (exception: Exception) {
            // Missing or unreadable metadata
            null
        }

        val imagesDir = File(diaryDir, "images").apply { ensureDirectory(this) }

        // The map is copied so that pruning below edits the new metadata without altering
        // diaryData.
        val imageUrlMap = diaryData?.imageUrlMap?.toMutableMap() ?: mutableMapOf()

        // Pruning runs before stickers are copied in below, so images written during this save are
        // never candidates for deletion.
        if (!isNewDiary) {
            // Delete useless images
            val localImageFiles = article.items.asSequence().filterIsInstance<Article.Item.StickerLayer>()
                .map { it.source }
                .filterIsInstance<ImageSource.LocalFileImage>()
                .map { it.filename }
                .toList()
            val imageValueFiles =
                article.items.filterIsInstance<Article.Item.ItemValue>().flatMap { it.contents }
                    .toList()
            // Example: images holds 5.png and 6.png, a sticker names 5.png, and no ItemValue text
            // contains "6.png". Then 6.png is deleted and its URL entry is dropped. If there are
            // no ItemValue contents at all, only exact sticker names protect a file.
            imagesDir.listFiles()?.forEach { imageFile ->
                if (imageFile.name !in localImageFiles) {
                    // An image survives if a sticker names it exactly, or if any ItemValue text
                    // (HTML) merely contains its name.
                    if (imageValueFiles.isEmpty() || imageValueFiles.none { it.contains(imageFile.name) }) {
                        imageFile.delete()
                        imageUrlMap.remove(imageFile.name)
                    }
                }
            }
        }

        // An existing diary takes its id as createTime. A saved diary's id is its save time, while
        // the cache folder gets 0 once it already exists.
        val newDiaryData = Diary(
            id = id,
            createTime = if (isNewDiary) {
                now
            } else {
                id
            },
            updateTime = now,
            favorite = diaryData?.favorite ?: false,
            categoryId = if (isNewDiary) {
                categoryId
            } else {
                diaryData?.categoryId ?: -1L
            },
            charCount = charCount,
            imageUrlMap = imageUrlMap,
            serverId = diaryData?.serverId,
            requireSync = true,
            requireSyncPreview = true,
        )

        // Copy images from other folder to current folder. Transform zipped stickers to local files.
        val filenameProvider = Counter()
        val newArticleData = Article(
            items = article.items.mapNotNull { item ->
                when (item) {
                    is Article.Item.StickerLayer -> {
                        // Zipped stickers are extracted into images. If extraction fails, the
                        // error is logged with the zip path and the sticker is dropped from the
                        // saved article by mapNotNull.
                        val imageSource = when (val imageSource = item.source) {
                            is ImageSource.EncryptedZippedImage -> {
                                try {
                                    ImageSource.LocalFileImage(
                                        unpackZipSticker(
                                            targetDir = imagesDir,
                                            now = now,
                                            filenameProvider = filenameProvider,
                                            imageSource = imageSource,
                                        )
                                    )
                                } catch (exception: Exception) {
                                    Timber.e(
                                        IllegalStateException(
                                            imageSource.zipFilePath,
                                            exception
                                        )
                                    )
                                    return@mapNotNull null
                                }
                            }
                            is ImageSource.UrlImage -> {
                                imageSource
                            }
                            is ImageSource.LocalFileImage -> {
                                val sourceImageFile = imageSource.file

                                // Only folder names are compared: a file at
                                // diaries/42/images/x.png has the grandparent name "42", matching
                                // diary 42's images parent.
                                val parentParentDirName =
                                    sourceImageFile.parentFile?.parentFile?.name
                                if (parentParentDirName == imagesDir.parentFile?.name) {
                                    // The sticker file is already in current dir
                                    imageSource
                                } else {
                                    // A sticker from another folder is copied under a fresh
                                    // counter-based name, keeping its original extension.
                                    val newImageFile = sourceImageFile.extension.let { extension ->
                                        sourceImageFile.inputStream().writeStreamToFile(
                                            targetDir = imagesDir,
                                            now = now,
                                            filenameProvider = filenameProvider,
                                            extension = extension,
                                        )
                                    }
                                    ImageSource.LocalFileImage(newImageFile)
                                }
                            }
                            else -> error("Unsupported diary sticker type $imageSource")
                        }
                        item.copy(
                            source = imageSource
                        )
                    }
                    else -> item
                }
            }
        )

        // Save meta data.
        metaDataFile.recreateFile()
        // Metadata is written after pruning, so the URL map on disk matches the images that
        // remain.
        metaDataFile.writeText(
            diaryMetaAdapter.toJson(
                newDiaryData
                    .applyMapper(diaryMetaDataMapper)
                    // Keep the pending flag only when the category is unchanged
                    .copy(
                        requireSyncCategoryId = when {
                            // The default -1 (used by cacheDiary and updateDiary) keeps the stored
                            // flag, as does the same category as stored, and any other category
                            // marks it pending.
                            categoryId == -1L -> diaryData?.requireSyncCategoryId ?: false
                            // Example: stored category 3 with the flag false. Passing 3 keeps
                            // false, and passing 5 sets true, even though an existing diary still
                            // stores category 3.
                            categoryId == diaryData?.categoryId -> diaryData?.requireSyncCategoryId
                                ?: false
                            else -> true
                        }
                    )
            )
        )

        // Save article data.
        File(diaryDir, "article.json").let { articleFile ->
            articleFile.recreateFile()
            articleFile.setLastModified(now)
            articleFile.writeText(
                articleAdapter.toJson(
                    newArticleData.applyMapper(
                        articleMapper
                    )
                )
            )
        }

        // The returned bundle holds the Diary built above rather than the mapped copy written to
        // disk, so its requireSyncCategoryId is not the adjusted value. Its article points
        // stickers at files in this folder.
        return DiaryBundle(newDiaryData, newArticleData)
    }

    /**
     * Opens the archive with the stored password and takes the named entry, or the first entry
     * when no name is given. The extension comes from the entry name: "a.webp" gives webp, while
     * "sticker" with no dot gives png. Exceptions are handled by the caller in writeDiary.
     */
    private fun unpackZipSticker(
        targetDir: File,
        now: Long,
        filenameProvider: Counter,
        imageSource: ImageSource.EncryptedZippedImage,
    ): File {
        val zipFilePath = imageSource.zipFilePath
        val zipFile = ZipFile(zipFilePath, imageSource.password.toCharArray())
        val fileToExtract = zipFile.run {
            val entryFilename = imageSource.entryFilename
            if (entryFilename != null) {
                getFileHeader(entryFilename)
            } else {
                fileHeaders.first()
            }
        }
        return zipFile.getInputStream(fileToExtract).writeStreamToFile(
            targetDir = targetDir,
            now = now,
            filenameProvider = filenameProvider,
            extension = fileToExtract.fileName.substringAfterLast(".", "png"),
        )
    }

    /**
     * Consumes and closes the receiver stream. The counter is read, then incremented: with
     * now=1000, the first file is 1000.png and the next is 1001.<ext>.
     */
    private fun InputStream.writeStreamToFile(
        targetDir: File,
        now: Long,
        filenameProvider: Counter,
        extension: String,
    ): File {
        val fileSaved = File(
            targetDir,
            "${now + filenameProvider.value++}.$extension"
        ).apply { recreateFile() }
        use { input ->
            input.source().buffer().use { source ->
                fileSaved.sink().buffer().use { sink ->
                    sink.writeAll(source)
                }
            }
        }
        return fileSaved
    }

    companion object {
        /**
         * Layers are chosen by "layer_type", with "text" and "sticker" as the only registered
         * labels. No default is registered, so an unknown label makes parsing throw.
         */
        fun createMoshi(): Moshi {
            return Moshi.Builder()
                .add(
                    PolymorphicJsonAdapterFactory.of(
                        ArticleData.Layer::class.java,
                        "layer_type",
                    )
                        .withSubtype(ArticleData.Layer.Text::class.java, "text")
                        .withSubtype(ArticleData.Layer.Sticker::class.java, "sticker")
                )
                .build()
        }
    }

    // Numbers the files written in one save: the next file is "<now + value>.<extension>".
    private class Counter(var value: Int = 0)
}
