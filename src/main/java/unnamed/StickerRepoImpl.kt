/*
 * Serves stickers from a remote API and caches them in a DAO from the ephemeral database, in
 * SharedPreferences and in an eternal database that holds sticker history. Category pages of 6 are
 * fetched by loadStickerCategory under a mutex. Both getStickerCategory, which loops over pages,
 * and the category paging source call it. Shop items are paged 20 at a time per category. Each
 * page's has-more flag is kept under a "boundary_" preference key. Stickers come as
 * password-protected zip archives: the password is derived from zip info saved with each category
 * page, and the archive is downloaded and checked when no local copy is found.
 */
package unnamed

import retrofit2.Retrofit

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.NoteZipInfoData
import com.dornenex.toxx.data.data.StickerCategoryData
import com.dornenex.toxx.data.data.WorkStickerShopItemData
import com.dornenex.toxx.data.data.WorkStickerShopTopData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import java.io.File

import javax.inject.Provider
import kotlinx.coroutines.sync.Mutex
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
    workStickerShopItemMapper: Provider<WorkStickerShopItemMapper>,
    private val adLoader: Provider<AdLoader>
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

    /**
     * Taken once from the ephemeral database; all category, shop item and zip info storage goes
     * through this DAO.
     */
    private val stickerDao = database.categoryStickerDao()

    private val stickerApi: StickerApi by lazy { retrofit.create(StickerApi::class.java) }

    // Serializes loading of sticker category pages
    private val mutex: Mutex by lazy { Mutex() }

    /**
     * Clears the category cache, the cached shop top JSON and all shop items. It also removes
     * every preference key that starts with boundary_has_more_work_sticker_shop_item, whatever
     * suffix follows.
     */
    override suspend fun invalidateCache() {
        invalidateStickerCache()
        sharedPreferences.edit {
            remove("work_sticker_shop_top")
        }
        stickerDao.deleteAllWorkStickerShopItems()
        sharedPreferences.edit {
            val predicate = "boundary_${"has_more_work_sticker_shop_item"}"
            sharedPreferences.all.keys.forEach { if (it.startsWith(predicate)) remove(it) }
        }
    }

    /**
     * Uses the cached JSON whenever the key exists and fetches only otherwise, then writes it back
     * in both cases. Only invalidateCache removes that cache. Network, parse and mapping errors
     * all become a Failure.
     */
    override suspend fun getStickerShopTop() = try {
        val savedJson = if (sharedPreferences.contains("work_sticker_shop_top")) {
            sharedPreferences.getString("work_sticker_shop_top", "").orEmpty()
        } else {
            requestWithRetry { stickerApi.getStickerShopTop() }.string()
        }
        sharedPreferences.edit {
            putString("work_sticker_shop_top", savedJson)
        }

        val workStickerShopTopData =
            Moshi.Builder().build().adapter(WorkStickerShopTopData::class.java)
                .fromJson(savedJson)
                ?: throw IllegalArgumentException("Required value was null.")
        DataResult.Success(workStickerShopTopData.applyTransform(WorkStickerShopTopMapper()))
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    override suspend fun invalidateStickerCache() {
        stickerDao.deleteAllStickerCategories()
        sharedPreferences.edit {
            remove("boundary_${"has_more_sticker_category"}")
        }
    }

    /**
     * If no zip info is stored for the image name, this returns a Failure without touching the
     * network. An archive already on disk is reused without the checks the download path runs.
     */
    override suspend fun loadSticker(request: StickerEntity): DataResult<ImageSource.EncryptedZippedImage> {
        val name = request.image
        val stickerInfo = stickerDao.getNoteZipInfo(name)
            ?: return DataResult.Failure("Unable to find the note sticker")
        val reportParts = stickerInfo.info
        // The decoded stored info is used as the archive password in both branches.
        val password = EncryptionUtils.decodeResponsePart(reportParts)
        val existingZip = EncryptionUtils.getExistingZip(context, name)

        if (existingZip != null) {
            val path = existingZip.absolutePath
            val zipFile = ZipFile(existingZip, password.toCharArray())
            return DataResult.Success(
                ImageSource.EncryptedZippedImage(
                    path,
                    password,
                    requestWithRetry { zipFile.fileHeaders.first().fileName }
                )
            )
        }
        return try {
            val file: File = EncryptionUtils.downloadZip(context, retrofit, name)
            val zipFile = ZipFile(file, password.toCharArray())
            with(EncryptionUtils) { zipFile.validateZip(name, password) }
            // Opening the first entry checks that the downloaded archive is readable
            try {
                // Reading the first entry proves the password and data work. On failure the
                // downloaded file is deleted, the name and info are logged, and the error is
                // rethrown to become a Failure.
                zipFile.getInputStream(zipFile.fileHeaders.first()).close()
            } catch (e: ZipException) {
                file.delete()
                ErrorLogger.log(IllegalStateException("Corrupted zip $name $reportParts", e))
                throw e
            }
            val path = file.absolutePath
            DataResult.Success(
                ImageSource.EncryptedZippedImage(
                    path,
                    password,
                    requestWithRetry { zipFile.fileHeaders.first().fileName }
                )
            )
        } catch (e: Exception) {
            DataResult.Failure(e)
        }
    }

    /**
     * Fetches the next page of 6 categories, marks ad-unlocked packages as unlocked, and stores
     * the categories with one zip info record per sticker. It returns whether more pages may exist
     * and saves that flag under the key invalidateStickerCache removes.
     */
    suspend fun loadStickerCategory(): Boolean {
        // Concurrent callers would otherwise read the same count and request the same page twice.
        mutex.lock(null)
        try {
            // The page comes from how many categories are stored, e.g. 12 stored gives 12 / 6 + 1
            // = 3, and 0 stored gives page 1.
            val page = stickerDao.countStickerCategories() / 6 + 1
            val prefix = getUsingStickerShopIds().joinToString(
                separator = ",",
                prefix = "[",
                postfix = "]"
            )
            val categoryResponse = requestWithRetry { stickerApi.fetchCategories(prefix, page, 6) }
            val headers = categoryResponse.headers()
            val data: List<StickerCategoryData> = categoryResponse.body() ?: emptyList()
            val infoList = mutableListOf<NoteZipInfoData>()
            data.forEach { sticker ->
                if ((sticker.isUnlock == 0) && (sticker.isVideoAd == 1)) {
                    val userData: List<Long> = adLoader.get().unlockedIds
                    if (userData.contains(sticker.packageId)) {
                        sticker.isUnlock = 1
                    }
                }
                sticker.stickerList.forEach { note ->
                    infoList.add(
                        NoteZipInfoData(
                            imageUrl = note.image,
                            info = EncryptionUtils.buildReportParts(note.repTuy, headers)
                        )
                    )
                }
            }

            // A short page (fewer than 6) ends paging; a full page leaves more possible, even if
            // the next page turns out empty.
            val hasMore = data.size >= 6
            stickerDao.replaceStickerCategories(data)
            stickerDao.insertNoteZipInfos(infoList)
            sharedPreferences.edit { putBoolean("boundary_${"has_more_sticker_category"}", hasMore) }
            return hasMore
        } finally {
            mutex.unlock(null)
        }
    }

    override suspend fun getHistoryStickers(): List<StickerEntity> {
        return eternalDatabase.get().dao
            .getHistoryStickers()
            .mapList(historyStickerMapper)
    }

    override suspend fun saveHistoryStickers(list: List<StickerEntity>) {
        eternalDatabase.get().dao
            .replaceHistoryStickers(list.mapElements(historyStickerMapper))
    }

    /**
     * Checks the local cache first, then loads pages one at a time until the id appears or no more
     * pages remain. In that last case it returns Success(null). A load error stops the loop with a
     * Failure.
     */
    override suspend fun getStickerCategory(id: Long): DataResult<StickerCategory?> {
        val categoryWithCover = stickerDao.getStickerCategory(id)
        if (categoryWithCover != null) {
            return DataResult.Success(categoryWithCover.applyTransform(stickerCategoryMapper))
        }
        // Each pass asks loadStickerCategory for the page after the ones already stored, so
        // progress depends on the stored count growing.
        while (true) {
            val hasMore = try {
                loadStickerCategory()
            } catch (e: Exception) {
                return DataResult.Failure(e)
            }
            val loaded = stickerDao.getStickerCategory(id)
            if (loaded != null) {
                return DataResult.Success(loaded.applyTransform(stickerCategoryMapper))
            }
            if (!hasMore) {
                return DataResult.Success(null)
            }
        }
    }

    override suspend fun deleteStickerCategory(id: Long) {
        stickerDao.deleteStickerCategory(id)
    }

    override suspend fun saveUsingStickerShopIds(list: List<Long>) {
        sharedPreferences.edit {
            // Ids are stored as a string set, so duplicates collapse and the list order is not
            // kept.
            putStringSet("work_sticker_shop_using_ids", list.map { it.toString() }.toSet())
        }
    }

    /**
     * Pages shop items of one category, 20 at a time. The page number is derived from that
     * category's stored item count, e.g. 40 items gives page 3.
     */
    override fun getStickerShopItemPagedEntity(query: QueryParams, id: Long): PagedEntity<WorkStickerShopItem> {
        // Read once when the paged entity is built; ids checked after that are not seen by its
        // later requests.
        val checkedIds = sharedPreferences.getStringSet("work_sticker_shop_checked_ids", emptySet()).orEmpty()
            .mapNotNull { it.toLongOrNull() }

        return SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = 20,
            resourceKey = "has_more_work_sticker_shop_item",
            onNuke = {
                stickerDao.deleteWorkStickerShopItemsByCategory(id)
            },
            onRequest = {
                val page = stickerDao.countWorkStickerShopItemsInCategory(id) / 20 + 1
                val data: List<WorkStickerShopItemData> =
                    requestWithRetry { stickerApi.fetchPage(id, page, 20) }.body() ?: emptyList()

                data.forEach {
                    it.categoryId = id
                    // A package the user has already checked stays not-new even if the server
                    // still flags it as new.
                    if (it.isNew == 1 && it.packageId in checkedIds) {
                        it.isNew = 0
                    }
                }
                stickerDao.replaceWorkStickerShopItems(id, data)
                data.size >= 20
            },
            onError = { it },
            sourceFactory = stickerDao.getWorkStickerShopItems(id),
            categoryId = id,
            mapper = {
                it.applyTransform(workStickerShopItemMapper.get())
            }
        )
    }

    /**
     * Uses the same loadStickerCategory as getStickerCategory, so both share the mutex and the
     * has_more_sticker_category flag.
     */
    override fun getStickerCategorySource(query: QueryParams) = SimpleBoundaryCheck.buildCategoryPagedEntity(
        coroutineScope = query,
        ioCoroutineContext = ioContext,
        sharedPreferences = sharedPreferences,
        pageSize = 6,
        resourceKey = "has_more_sticker_category",
        onNuke = {
            stickerDao.deleteAllStickerCategories()
        },
        onRequest = {
            loadStickerCategory()
        },
        onError = {
            exceptionTransformer.transform(it)
        },
        sourceFactory = stickerDao.getStickerCategories(),
        mapper = {
            it.applyTransform(stickerCategoryMapper)
        }
    )

    /**
     * Entries that are not numbers are dropped; the result follows the set's order, which is not
     * guaranteed.
     */
    override suspend fun getUsingStickerShopIds() = sharedPreferences.getStringSet("work_sticker_shop_using_ids", emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }

    /**
     * Updates the stored item and adds the id to the checked set, so that later shop pages clear
     * isNew for this package.
     */
    override suspend fun markStickerShopItemAsChecked(id: Long) {
        stickerDao.markWorkStickerShopItemNotNew(id)
        sharedPreferences.edit {
            putStringSet("work_sticker_shop_checked_ids", sharedPreferences.getStringSet("work_sticker_shop_checked_ids", emptySet()).orEmpty().plus(id.toString()))
        }
    }

    override suspend fun purchaseSticker(id: Long) {
        // Unlocks only the locally stored item; nothing is sent to the API here.
        stickerDao.unlockWorkStickerShopItem(id)
    }
}
