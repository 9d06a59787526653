package unnamed

import retrofit2.Retrofit

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.StickerCategoryData
import com.dornenex.toxx.data.data.WorkStickerShopItemData
import com.dornenex.toxx.data.data.WorkStickerShopTopData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import java.io.File
import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import net.lingala.zip4j.ZipFile
import net.lingala.zip4j.exception.ZipException
internal class StickerRepoImpl(
    context: Context,
    ioContext: CoroutineContext,
    exceptionTransformer: ExceptionTransformer,
    retrofit: Retrofit,
    private val sharedPreferences: SharedPreferences,
    database: ToxxEphemeralDatabase,
    eternalDatabase: Provider<ToxxEternalDatabase>,
    stickerCategoryMapper: StickerCategoryMapper,
    historyStickerMapper: HistoryStickerAdapter,
    workStickerShopItemMapper: Provider<WorkStickerShopItemMapper>
) : StickerRepository {

    private val context: Context = context
    private val ioContext: CoroutineContext = ioContext
    private val exceptionTransformer: ExceptionTransformer = exceptionTransformer
    private val retrofit: Retrofit = retrofit
    private val eternalDatabase: Provider<ToxxEternalDatabase> = eternalDatabase

    private val stickerCategoryMapper: StickerCategoryMapper = stickerCategoryMapper

    private val historyStickerMapper: HistoryStickerAdapter = historyStickerMapper

    private val workStickerShopItemMapper: Provider<WorkStickerShopItemMapper> =
        workStickerShopItemMapper

    private val stickerDao = database.categoryStickerDao()

    private val stickerApi: StickerApi by lazy { retrofit.create(StickerApi::class.java) }

    // Serializes loading of sticker category pages
    private val mutex: CoroutineLock by lazy { newCoroutineLock() }

    /**
     * Category data is cleared first, then the shop top JSON, the shop items and their paging
     * flags.
     */
    override suspend fun invalidateCache() {
        invalidateStickerCache()
        sharedPreferences.edit {
            remove("work_sticker_shop_top")
        }
        stickerDao.deleteAllWorkStickerShopItems()
        sharedPreferences.edit {
            // Every key that begins with this prefix is removed, whatever follows it.
            val predicate = "boundary_${"has_more_work_sticker_shop_item"}"
            sharedPreferences.all.keys.forEach { if (it.startsWith(predicate)) remove(it) }
        }
    }

    override suspend fun getStickerShopTop() = try {
        // The stored JSON is used while the key exists; only invalidateCache removes it and forces
        // a new fetch.
        val savedJson = if (sharedPreferences.contains("work_sticker_shop_top")) {
            sharedPreferences.getString("work_sticker_shop_top", "").orEmpty()
        } else {
            retryIo { stickerApi.getStickerShopTop() }.bodyText()
        }
        sharedPreferences.edit {
            putString("work_sticker_shop_top", savedJson)
        }

        val workStickerShopTopData =
            Moshi.Builder().build().adapter(WorkStickerShopTopData::class.java)
                .fromJson(savedJson)
                ?: throw IllegalArgumentException("Required value was null.")
        Outcome.Success(workStickerShopTopData.applyTransform(IndexedMapper(2)))
    } catch (e: Exception) {
        Outcome.Failure(e)
    }

    override suspend fun invalidateStickerCache() {
        stickerDao.deleteAllStickerCategories()
        sharedPreferences.edit {
            remove("boundary_${"has_more_sticker_category"}")
        }
    }

    override suspend fun loadSticker(request: StickerLoadRequest): Outcome<ImageSource.EncryptedZippedImage> {
        val name = request.name
        val stickerInfo = stickerDao.getWorkStickerByName(name)
            ?: return Outcome.Failure("Unable to find the note sticker")
        val reportParts = stickerInfo.reportParts
        val password = EncryptionUtils.decodeResponsePart(reportParts)
        val existingZip = EncryptionUtils.getExistingZip(context, name)

        // An archive already on disk is used as is, without the checks a fresh download gets.
        if (existingZip != null) {
            val path = existingZip.absolutePath
            val zipFile = ZipFile(existingZip, password.toCharArray())
            return Outcome.Success(
                ImageSource.EncryptedZippedImage(
                    path = path,
                    password = password,
                    name = retryIo { zipFile.fileHeaders.first().fileName }
                )
            )
        }
        return try {
            val file: File = EncryptionUtils.downloadZip(context, retrofit, name)
            val zipFile = ZipFile(file, password.toCharArray())
            EncryptionUtils.validateZip(zipFile, name, password)
            // Opening the first entry checks that the downloaded archive is readable
            try {
                // On a ZipException the file is deleted, so the next call downloads it again
                // instead of reusing a broken archive.
                zipFile.getInputStream(zipFile.fileHeaders.first()).close()
            } catch (e: ZipException) {
                file.delete()
                // The report parts go into the report so the failing password input can be traced.
                CrashReporter.report(IllegalStateException("Corrupted zip $name $reportParts", e))
                throw e
            }
            val path = file.absolutePath
            Outcome.Success(
                ImageSource.EncryptedZippedImage(
                    path = path,
                    password = password,
                    name = retryIo { zipFile.fileHeaders.first().fileName }
                )
            )
        } catch (e: Exception) {
            Outcome.Failure(e)
        }
    }

    suspend fun loadStickerCategory(): Boolean {
        // Locking comes before the try, so unlock runs only after the lock is held. Counting,
        // fetching and saving run under one lock, so two loads cannot request the same page.
        mutex.lock(null)
        try {
            // Pages hold 6 categories and the next page number comes from the cached count: 12
            // cached gives page 3, and 13 also gives page 3.
            val page = stickerDao.countFrameCategories() / 6 + 1
            // Ids are sent as a bracketed list such as "[3,7]"; with no ids this is "[]".
            val prefix = getUsingStickerShopIds().joinToString(
                separator = ",",
                prefix = "[",
                postfix = "]"
            )
            val categoryResponse = retryIo { stickerApi.fetchCategories(prefix, page, 6) }
            val headers = categoryResponse.rawResponse.headers
            // A null body counts as an empty page, so hasMore becomes false.
            val data: List<StickerCategoryData> = categoryResponse.body ?: emptyList()
            val infoList = mutableListOf<NoteZipInfo>()
            data.forEach { sticker ->
                if ((sticker.isUnlocked == 0) && (sticker.lockType == 1)) {
                    val userData: ConcurrentLinkedQueue<Long> = UnlockedCategories.ids
                    if (userData.contains(sticker.id)) {
                        sticker.isUnlocked = 1
                    }
                }
                sticker.stickers.forEach { note ->
                    infoList.add(
                        NoteZipInfo(
                            report = note.name,
                            reportParts = EncryptionUtils.buildReportParts(note.payload, headers)
                        )
                    )
                }
            }

            // A full page of 6 means more may follow; a shorter or empty page ends paging.
            val hasMore = data.size >= 6
            stickerDao.replaceStickerCategories(data)
            stickerDao.insertWorkStickers(infoList)
            sharedPreferences.edit { putBoolean("has_more_sticker_category", hasMore) }
            return hasMore
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun getHistoryStickers(): List<StickerLoadRequest> {
        return eternalDatabase.get().getDao()
            .getHistoryStickers()
            .applyTransformToList(historyStickerMapper)
    }

    override suspend fun saveHistoryStickers(list: List<StickerLoadRequest>) {
        eternalDatabase.get().getDao()
            .insertHistoryStickers(list.mapElements(historyStickerMapper))
    }

    override suspend fun getStickerCategory(id: Long): Outcome<StickerCategory?> {
        val categoryWithCover = stickerDao.getStickerCategory(id)
        if (categoryWithCover != null) {
            return Outcome.Success(categoryWithCover.applyTransform(stickerCategoryMapper))
        }
        // Each pass fetches the page after the cached ones, until the category turns up or the
        // server reports no more pages.
        while (true) {
            val hasMore = try {
                loadStickerCategory()
            } catch (e: Exception) {
                return Outcome.Failure(e)
            }
            val loaded = stickerDao.getStickerCategory(id)
            if (loaded != null) {
                return Outcome.Success(loaded.applyTransform(stickerCategoryMapper))
            }
            if (!hasMore) {
                return Outcome.Success(null)
            }
        }
    }

    override suspend fun deleteStickerCategory(id: Long) {
        stickerDao.deleteCategoryCover(id)
    }

    override suspend fun saveUsingStickerShopIds(list: List<Long>) {
        sharedPreferences.edit {
            putStringSet("work_sticker_shop_using_ids", list.map { it.toString() }.toSet())
        }
    }

    override fun getStickerShopItemPagedEntity(query: QueryParams, id: Long): PagedFlow<WorkStickerShopItem> {
        // The checked ids are read once, when the flow is built. Ids checked later do not affect
        // pages this flow fetches.
        val checkedIds = sharedPreferences.getStringSet("work_sticker_shop_checked_ids", emptySet()).orEmpty()
            .mapNotNull { it.toLongOrNull() }

        // Shop items page in 20s, and the page number comes from the count cached for this
        // category.
        return SimpleBoundaryCheck.keyedPagedFlow(
            requestParams = query,
            ioContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = 20,
            hasMoreKey = "has_more_work_sticker_shop_item",
            deleteDatabase = {
                stickerDao.deleteFramesInCategory(id)
            },
            getDataRemotely = {
                val page = stickerDao.countFramesInCategory(id) / 20 + 1
                val data: List<WorkStickerShopItemData> =
                    retryIo { stickerApi.fetchPage(id, page, 20) }.body ?: emptyList()

                data.forEach {
                    it.categoryId = id
                    // A new item the user has already checked is stored as not new.
                    if (it.isNew == 1 && it.id in checkedIds) {
                        it.isNew = 0
                    }
                }
                stickerDao.replaceWorkStickerShopItems(id, data)
                data.size >= 20
            },
            transformError = { it },
            getCachedData = stickerDao.getWorkStickerShopItems(id),
            categoryId = id,
            mapCachedData = {
                it.applyTransform(workStickerShopItemMapper.get())
            }
        )
    }

    override fun getStickerCategorySource(query: QueryParams) = SimpleBoundaryCheck.pagedFlow(
        requestParams = query,
        ioContext = ioContext,
        sharedPreferences = sharedPreferences,
        pageSize = 6,
        hasMoreKey = "has_more_sticker_category",
        deleteDatabase = {
            stickerDao.deleteAllStickerCategories()
        },
        getDataRemotely = {
            loadStickerCategory()
        },
        transformError = {
            exceptionTransformer.transform(it)
        },
        getCachedData = stickerDao.getStickerCategories(),
        mapCachedData = {
            it.applyTransform(stickerCategoryMapper)
        }
    )

    /**
     * Stored entries that do not parse as Long are dropped.
     */
    override suspend fun getUsingStickerShopIds() = sharedPreferences.getStringSet("work_sticker_shop_using_ids", emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }

    override suspend fun markStickerShopItemAsChecked(id: Long) {
        stickerDao.markWorkStickerShopItemChecked(id)
        sharedPreferences.edit {
            // The stored set gains the id; a repeated id leaves it unchanged.
            putStringSet("work_sticker_shop_checked_ids", sharedPreferences.getStringSet("work_sticker_shop_checked_ids", emptySet()).orEmpty().plus(id.toString()))
        }
    }
}
