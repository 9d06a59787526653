/*
 * Serves the note editor's catalogue from a Room cache that is filled one page at a time. Each
 * list getter hands SimpleBoundaryCheck a paging source from the dao and an onRequest step. That
 * step derives the next page number from the stored row count, fetches it with retries, stores it,
 * and returns whether a full page came back. Unlock state comes from two places: row flags changed
 * by the dao, and string sets of ids in SharedPreferences (unlocked frames and shop packs, checked
 * and in-use packs), which are read when rows are mapped. Sticker and brush archives go through
 * StickerRepository, using key parts taken from the reply headers and stored with insertZipInfo.
 */
package unnamed

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.dornenex.toxx.data.data.NoteBackgroundCategoryData
import com.dornenex.toxx.data.data.NoteBackgroundData
import com.dornenex.toxx.data.data.NoteBrushCategoryData
import com.dornenex.toxx.data.data.NoteBrushColorData
import com.dornenex.toxx.data.data.NoteBrushData
import com.dornenex.toxx.data.data.NoteFrameCategoryData
import com.dornenex.toxx.data.data.NoteFrameData
import com.dornenex.toxx.data.data.NoteStickerCategoryData
import com.dornenex.toxx.data.data.NoteStickerColorData
import com.dornenex.toxx.data.data.NoteStickerShopItemData
import com.dornenex.toxx.data.data.NoteTextColorData
import com.dornenex.toxx.data.data.NoteTextFontData
import com.dornenex.toxx.data.data.NoteZipInfoData
import com.dornenex.toxx.data.db.ToxxEphemeralDatabase
import com.dornenex.toxx.data.repositories.NoteBrushColorErrorHandler
import com.dornenex.toxx.data.repositories.NoteBrushErrorHandler
import com.dornenex.toxx.data.repositories.NoteStickerShopErrorHandler
import com.dornenex.toxx.data.repositories.NoteTextColorErrorHandler
import kotlinx.coroutines.withContext
import net.lingala.zip4j.ZipFile
import retrofit2.Retrofit

/**
 * The note editor's catalogue (backgrounds, brushes, brush colours, frames, text fonts and colours,
 * sticker colours, categories and shop items), each list paged from the server into
 * ToxxEphemeralDatabase; a page is fetched when the cached list ends.
 */
class NoteResourcesRepoImpl(
    private val ioContext: Context2,
    retrofit: Retrofit,
    database: ToxxEphemeralDatabase,
    private val sharedPreferences: SharedPreferences,
    private val backgroundMapper: NoteBackgroundConverter,
    private val textFontMapper: NoteTextFontMapper,
    /** The sticker archives (StickerRepoImpl.loadSticker), which the note stickers share with the work editor's. */
    private val stickerRepository: dagger.Lazy<StickerRepository>
) : NoteRepository {

    /**
     * Built once from the injected Retrofit; every request in this class goes through it.
     */
    val remoteSource: NoteResourcesApi = retrofit.create(NoteResourcesApi::class.java)

    /**
     * Every cached list, its row counts and the stored archive keys live behind this one dao.
     */
    private val dao: NoteDao = database.sessionDao()

    /**
     * Clearing the rows first brings every stored count back to zero, so the next request of each
     * list asks for page 1 again.
     */
    override suspend fun invalidateCache() {
        dao.clearAllNoteResources()
        // Every note list's flag ("boundary_has_more_note..."), the per-category ones included.
        SimpleBoundaryCheck.clearBoundaries(sharedPreferences, "has_more_note")
    }

    /**
     * toRecord reads the unlocked pack ids from preferences, so a pack unlocked by an ad shows
     * unlocked here even if its row says locked. Any exception from the dao or mapping becomes a
     * Failure.
     */
    override suspend fun getSticker(categoryId: Long): DataResult<StickerRecord?> = try {
        DataResult.Success(dao.getStickerCategoryById(categoryId)?.toRecord())
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * Page number example: 20 stored rows give 20 / 10 + 1 = 3; 25 rows also give page 3, which is
     * fetched again and upserted over the five rows already kept. secondaryKey is the key that
     * getNoteBackgrounds uses as its resourceKey.
     */
    override fun getNoteBackgroundCategories(query: QueryParams): PagedEntity<NoteBackgroundCategoryData> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = CATEGORY_PAGE_SIZE,
            resourceKey = "has_more_note_background_categories",
            secondaryKey = "has_more_note_backgrounds",
            onNuke = { dao.deleteAllNoteBackgroundCategories() },
            onRequest = {
                val page = dao.countNoteBackgroundCategoryRows() / CATEGORY_PAGE_SIZE + 1
                // Page and pageSize go straight to the remote source without any validation.
                val categories = requestWithRetry {
                    remoteSource.loadNoteBackgroundCategories(page = page, pageSize = CATEGORY_PAGE_SIZE)
                }
                dao.upsertNoteBackgroundCategories(categories)
                categories.size >= CATEGORY_PAGE_SIZE
            },
            onError = { noteBackgroundCategoryErrorHandler(it) },
            sourceFactory = dao.getBackgroundCategoriesPaged(),
            mapper = { it }
        )

    /**
     * Each fetched background is stamped with categoryId before it is stored, so the per-category
     * count, delete and paging source all find it. onNuke drops only this category's rows. The
     * mapper's cast throws if backgroundMapper returns anything other than a NoteBackground.
     */
    override fun getNoteBackgrounds(query: QueryParams, categoryId: Long): PagedEntity<NoteBackground> =
        SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = PAGE_SIZE,
            resourceKey = "has_more_note_backgrounds",
            onNuke = { dao.deleteBackgroundsByCategory(categoryId) },
            onRequest = {
                val page = dao.countNoteBackgroundsByCategory(categoryId) / PAGE_SIZE + 1
                // Loads one page of backgrounds for categoryId; paging values are passed as given.
                val backgrounds = requestWithRetry {
                    remoteSource.loadNoteBackgrounds(categoryId = categoryId, page = page, pageSize = PAGE_SIZE)
                }
                backgrounds.forEach { it.categoryId = categoryId }
                dao.replaceNoteBackgroundsByCategory(categoryId, backgrounds)
                backgrounds.size >= PAGE_SIZE
            },
            onError = { noteBackgroundErrorHandler(it) },
            sourceFactory = dao.getBackgroundPagingSourceFactoryByCategory(categoryId),
            categoryId = categoryId,
            mapper = { backgroundMapper.toModel(it) as NoteBackground }
        )

    /**
     * Same scheme as the background categories; secondaryKey matches the resourceKey of
     * getNoteBrushes.
     */
    override fun getNoteBrushCategories(query: QueryParams): PagedEntity<NoteBrushCategoryData> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = CATEGORY_PAGE_SIZE,
            resourceKey = "has_more_note_brush_categories",
            secondaryKey = "has_more_note_brushes",
            onNuke = { dao.deleteAllNoteBrushCategories() },
            onRequest = {
                val page = dao.countNoteBrushCategoryRows() / CATEGORY_PAGE_SIZE + 1
                // Page and pageSize are forwarded unchanged; no range checks are made here.
                val categories = requestWithRetry {
                    remoteSource.loadNoteBrushCategories(page = page, pageSize = CATEGORY_PAGE_SIZE)
                }
                dao.upsertNoteBrushCategories(categories)
                categories.size >= CATEGORY_PAGE_SIZE
            },
            onError = { noteBrushCategoryErrorHandler(it) },
            sourceFactory = dao.getBrushCategoriesPaged(),
            mapper = { it }
        )

    /**
     * A null body becomes an empty list, which stores nothing and returns false, so no further
     * page is asked for. The mapper reads the server's integer flags: isSupportColor 1 and
     * lineType 2 become true, isUnlock other than 1 means locked, and isVideoAd 1 means an ad can
     * unlock the brush. Only brushes with a non-empty url get archive key parts.
     */
    override fun getNoteBrushes(query: QueryParams, categoryId: Long): PagedEntity<NoteBrushEntity> =
        SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = PAGE_SIZE,
            resourceKey = "has_more_note_brushes",
            onNuke = { dao.deleteBrushesByCategory(categoryId) },
            onRequest = {
                val page = dao.countNoteBrushesByCategory(categoryId) / PAGE_SIZE + 1
                val response = requestWithRetry { remoteSource.getBrushes(categoryId, page, PAGE_SIZE) }
                val brushes = response.body() ?: emptyList()
                brushes.forEach { it.categoryId = categoryId }
                dao.replaceNoteBrushesByCategory(categoryId, brushes)
                // A brush's archive opens as a sticker's does: with this reply's header key and the brush's repTuy.
                dao.insertZipInfo(brushes.filter { it.url.isNotEmpty() }
                    .map { NoteZipInfoData(it.url, EncryptionUtils.buildReportParts(it.repTuy, response.headers())) })
                brushes.size >= PAGE_SIZE
            },
            onError = { NoteBrushErrorHandler().handle(it) },
            sourceFactory = dao.getBrushPagingSourceFactoryByCategory(categoryId),
            categoryId = categoryId,
            mapper = { NoteBrushEntity(it.brushId, it.brushType, it.preview, it.url, it.isSupportColor == 1, it.lineType == 2,
                ProductInfo(it.isUnlock != 1, it.isVideoAd == 1)) }
        )

    /**
     * Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException on any other string; for example, "#FF0000" becomes 0xFFFF0000.
     */
    override fun getNoteBrushColors(query: QueryParams): PagedEntity<ColorItem> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = PAGE_SIZE,
            resourceKey = "has_more_note_brush_colors",
            onNuke = { dao.deleteAllBrushColors() },
            onRequest = {
                val page = dao.countNoteBrushColors() / PAGE_SIZE + 1
                val colors = requestWithRetry { remoteSource.getBrushColorItems(page, PAGE_SIZE) }
                dao.upsertNoteBrushColors(colors)
                colors.size >= PAGE_SIZE
            },
            onError = { NoteBrushColorErrorHandler().handle(it) },
            sourceFactory = dao.getBrushColorPagingSourceFactory(),
            mapper = { ColorItem(it.colorId, Color.parseColor(it.color)) }
        )

    /**
     * Frame categories are fetched ten per page, with the same page arithmetic as the other
     * category lists.
     */
    override fun getNoteFrameCategories(query: QueryParams): PagedEntity<NoteFrameCategoryData> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = CATEGORY_PAGE_SIZE,
            resourceKey = "has_more_note_frame_categories",
            secondaryKey = "has_more_note_frames_",
            onNuke = { dao.deleteAllNoteFrameCategories() },
            onRequest = {
                val page = dao.countNoteFrameCategories() / CATEGORY_PAGE_SIZE + 1
                val categories = requestWithRetry { remoteSource.getFrameCategoryItems(page, CATEGORY_PAGE_SIZE) }
                dao.upsertNoteFrameCategories(categories)
                categories.size >= CATEGORY_PAGE_SIZE
            },
            onError = { noteFrameCategoryErrorHandler(it) },
            sourceFactory = dao.getFrameCategoriesPaged(),
            mapper = { it }
        )

    /**
     * A frame is locked only when the server's isUnlock is not 1 and its id is not in the
     * ad-unlocked set. For example, isUnlock 0 with the id in the set gives an unlocked frame.
     */
    override fun getNoteFrames(query: QueryParams, categoryId: Long): PagedEntity<NoteFrameEntity> {
        // The frames unlocked by a rewarded ad are read once, when the list is built.
        val unlocked = idSet(FRAME_UNLOCKED_IDS)
        return SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = CATEGORY_PAGE_SIZE,
            resourceKey = "has_more_note_frames",
            onNuke = { dao.deleteNoteFramesByCategory(categoryId) },
            onRequest = {
                val page = dao.countNoteFramesByCategory(categoryId) / CATEGORY_PAGE_SIZE + 1
                // Loads one page of frames for categoryId; paging values are forwarded unchanged.
                val frames = requestWithRetry {
                    remoteSource.loadNoteFrames(categoryId = categoryId, page = page, pageSize = CATEGORY_PAGE_SIZE)
                }
                frames.forEach { it.categoryId = categoryId }
                dao.replaceNoteFramesByCategory(categoryId, frames)
                frames.size >= CATEGORY_PAGE_SIZE
            },
            onError = { noteFrameErrorHandler(it) },
            sourceFactory = dao.getFramePagingSourceFactoryByCategory(categoryId),
            categoryId = categoryId,
            mapper = {
                NoteFrameEntity(it.templateId, it.name, it.preview, it.url,
                    ProductInfo(it.isUnlock != 1 && it.templateId !in unlocked, it.isVideoAd == 1))
            }
        )
    }

    /**
     * Adds the id to the stored set and writes the whole set back; an id already present leaves it
     * unchanged.
     */
    override suspend fun unlock(frameId: Long) = saveIds(FRAME_UNLOCKED_IDS, idSet(FRAME_UNLOCKED_IDS) + frameId)

    /**
     * This and the next three unlock calls only change the stored row, so the change shows
     * wherever those rows are mapped again.
     */
    override suspend fun unlockTextFont(fontId: Long) = dao.unlockTextFont(fontId)

    override suspend fun unlockBackground(id: Long) = dao.unlockBackground(id)

    override suspend fun unlockBrush(id: Long) = dao.unlockBrush(id)

    override suspend fun unlockStickerCategory(id: Long) = dao.unlockStickerCategory(id)

    /**
     * The note sticker is wrapped as a plain StickerEntity with its id, preview and download URL,
     * so the work editor's loader and its archive handling serve both kinds.
     */
    override suspend fun useSticker(sticker: NoteStickerEntity) = stickerRepository.get().loadSticker(
        StickerEntity(sticker.stickerId, sticker.previewImageUrl, sticker.downloadUrl, ProductInfo.DEFAULT))

    /**
     * The archive is loaded through the sticker loader; a Failure from it is passed through
     * unchanged. On success, the zip is opened with its password on ioContext.
     */
    override suspend fun loadBrushImages(brush: NoteBrushEntity): DataResult<List<Bitmap>> =
        when (val archive = stickerRepository.get().loadSticker(
            StickerEntity(brush.id, brush.previewImageUrl, brush.downloadUrl, ProductInfo.DEFAULT))) {
            is DataResult.Success -> try {
                withContext(ioContext) {
                    // Entries are sorted by name as strings, so "1.png", "10.png", "2.png" come
                    // out in that order. requireNotNull throws when an entry does not decode to a
                    // bitmap, and that turns the whole result into a Failure.
                    val zip = ZipFile(archive.data.zipFilePath, archive.data.password.toCharArray())
                    // Every picture of the archive, in the order of their names.
                    DataResult.Success(zip.fileHeaders.sortedBy { it.fileName }.map { header ->
                        zip.getInputStream(header).use { requireNotNull(BitmapFactory.decodeStream(it)) }
                    })
                }
            } catch (e: Exception) {
                DataResult.Failure(e)
            }
            is DataResult.Failure -> archive
        }

    /**
     * Twenty fonts per page; the mapper's cast throws if textFontMapper returns any other type.
     */
    override fun getNoteTextFonts(query: QueryParams): PagedEntity<NoteTextFontEntity> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = PAGE_SIZE,
            resourceKey = "has_more_note_text_fonts",
            onNuke = { dao.deleteAllTextFonts() },
            onRequest = {
                val page = dao.countNoteTextFonts() / PAGE_SIZE + 1
                // Page and pageSize are passed through as given; no bounds are checked here.
                val fonts = requestWithRetry { remoteSource.loadNoteTextFonts(page = page, pageSize = PAGE_SIZE) }
                dao.upsertNoteTextFonts(fonts)
                fonts.size >= PAGE_SIZE
            },
            onError = { noteTextFontErrorHandler(it) },
            sourceFactory = dao.getTextFontPagingSourceFactory(),
            mapper = { textFontMapper.toModel(it) as NoteTextFontEntity }
        )

    /**
     * Text colours are kept in their server form; the mapper passes each row through unchanged.
     */
    override fun getNoteTextColors(query: QueryParams): PagedEntity<NoteTextColorData> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = PAGE_SIZE,
            resourceKey = "has_more_note_text_colors",
            onNuke = { dao.deleteAllTextColors() },
            onRequest = {
                val page = dao.countNoteTextColors() / PAGE_SIZE + 1
                val colors = requestWithRetry { remoteSource.getTextColorItems(page, PAGE_SIZE) }
                dao.upsertNoteTextColors(colors)
                colors.size >= PAGE_SIZE
            },
            onError = { NoteTextColorErrorHandler().handle(it) },
            sourceFactory = dao.getTextColorPagingSourceFactory(),
            mapper = { it }
        )

    /**
     * The colour strings go through Color.parseColor, with the same accepted forms as the brush
     * colours.
     */
    override fun getNoteStickerColors(query: QueryParams): PagedEntity<ColorItem> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = PAGE_SIZE,
            resourceKey = "has_more_note_sticker_colors",
            onNuke = { dao.deleteAllStickerColors() },
            onRequest = {
                val page = dao.countNoteStickerColors() / PAGE_SIZE + 1
                // Paging values go to the remote source as given, with no validation.
                val colors = requestWithRetry { remoteSource.loadNoteStickerColors(page = page, pageSize = PAGE_SIZE) }
                dao.upsertNoteStickerColors(colors)
                colors.size >= PAGE_SIZE
            },
            onError = { noteStickerColorErrorHandler(it) },
            sourceFactory = dao.getStickerColorPagingSourceFactory(),
            mapper = { ColorItem(it.colorId, Color.parseColor(it.color)) }
        )

    /**
     * The sticker panel's categories. As the work editor's sticker categories, the request names the shop packs in use
     * ("[3,7]"); each sticker's archive key is kept (NoteZipInfo) from the reply's headers, for [useSticker].
     */
    override fun getNoteStickerCategories(query: QueryParams): PagedEntity<StickerRecord> =
        SimpleBoundaryCheck.buildCategoryPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = CATEGORY_PAGE_SIZE,
            resourceKey = "has_more_note_sticker_categories",
            onNuke = { dao.deleteAllStickerCategories() },
            onRequest = {
                val page = dao.countNoteStickerCategories() / CATEGORY_PAGE_SIZE + 1
                val categoryName = getUsingItemIds().joinToString(",", "[", "]")
                // Page size is fixed at 10; only categoryName and page vary per request.
                val response = requestWithRetry {
                    remoteSource.loadStickerCategory(categoryName = categoryName, page = page, pageSize = 10)
                }
                val categories = response.body().orEmpty()
                dao.upsertNoteStickerCategories(categories)
                dao.insertZipInfo(categories.flatMap { category ->
                    category.stickerList.map { NoteZipInfoData(it.image, EncryptionUtils.buildReportParts(it.repTuy, response.headers())) }
                })
                categories.size >= CATEGORY_PAGE_SIZE
            },
            onError = { noteStickerCategoryErrorHandler(it) },
            sourceFactory = dao.getStickerCategoriesPaged(),
            mapper = { it.toRecord() }
        )

    /** A category of type 2 holds single-colour stickers, which take a tint (the tint panel). */
    private fun NoteStickerCategoryData.toRecord() = StickerRecord(packageId, packageName, ProductInfo(isUnlock != 1 && packageId !in idSet(UNLOCKED_IDS), isVideoAd == 1),
        stickerList.map { NoteStickerEntity(it.stickerId, it.thumb, it.image, stickerType == 2) })

    /**
     * Twenty-per-page arithmetic does not apply here: shop items use the ten-per-page size, and
     * each row is stamped with categoryId before it is stored.
     */
    override fun getNoteStickerShopItems(query: QueryParams, categoryId: Long): PagedEntity<NoteStickerShopItem> {
        // The unlocked and checked packs are read once, when the list is built; a pack unlocked meanwhile shows
        // unlocked as saveUnlockedItem also unlocks its stored rows.
        val unlocked = idSet(UNLOCKED_IDS)
        val checked = idSet(CHECKED_IDS)
        return SimpleBoundaryCheck.buildPagedEntity(
            coroutineScope = query,
            ioCoroutineContext = ioContext,
            sharedPreferences = sharedPreferences,
            pageSize = CATEGORY_PAGE_SIZE,
            resourceKey = "has_more_note_sticker_shop_items",
            onNuke = { dao.deleteStickerShopItemsByCategory(categoryId) },
            onRequest = {
                val page = dao.countStickerShopItemsInCategory(categoryId) / CATEGORY_PAGE_SIZE + 1
                val items = requestWithRetry { remoteSource.getStickerShopItems(categoryId, page, CATEGORY_PAGE_SIZE) }
                items.forEach { it.categoryId = categoryId }
                dao.replaceNoteStickerShopItemsByCategory(categoryId, items)
                items.size >= CATEGORY_PAGE_SIZE
            },
            onError = { NoteStickerShopErrorHandler().handle(it) },
            sourceFactory = dao.getStickerShopItemsPaged(categoryId),
            categoryId = categoryId,
            mapper = { it.toShopItem(it.packageId in unlocked, it.packageId in checked) }
        )
    }

    /**
     * A missing banner gives a null banner; a banner without bannerId or jumpType gets 0 for each.
     * Any exception left after the retries becomes a Failure.
     */
    override suspend fun fetchTopStickers(): DataResult<NoteStickerShopContent> = try {
        val top = requestWithRetry { remoteSource.getStickerShopTop() }
        DataResult.Success(NoteStickerShopContent(
            top.banner?.let { NoteStickerShopBanner(it.bannerId ?: 0, it.preview, it.jumpType ?: 0, it.jumpContent) },
            top.classifyList.map { NoteStickerShopCategory(it.classifyId, it.classifyName) }
        ))
    } catch (e: Exception) {
        DataResult.Failure(e)
    }

    /**
     * The ids come back as a list built from the stored string set; entries that are not numbers
     * are skipped by idSet.
     */
    override suspend fun getUsingItemIds(): List<Long> = idSet(USING_IDS).toList()

    /**
     * Replaces the whole stored set, so duplicate ids in the list collapse into one.
     */
    override suspend fun saveItems(ids: List<Long>) = saveIds(USING_IDS, ids)

    /**
     * Deleting the rows and then clearing the category flag makes the next sticker-category load
     * start again from page 1, naming the in-use packs as they are at that moment.
     */
    override suspend fun flush() {
        dao.deleteAllStickerCategories()
        SimpleBoundaryCheck.clearBoundaries(sharedPreferences, "has_more_note_sticker_categories")
    }

    /**
     * A checked pack stays out of the "new" state from then on, because toShopItem requires the id
     * to be absent from this set.
     */
    override suspend fun markItemChecked(id: Long) = saveIds(CHECKED_IDS, idSet(CHECKED_IDS) + id)

    /**
     * The stored set also unlocks sticker categories with the same package id, because toRecord
     * checks UNLOCKED_IDS against packageId; the dao call unlocks the shop row itself.
     */
    override suspend fun saveUnlockedItem(id: Long) {
        saveIds(UNLOCKED_IDS, idSet(UNLOCKED_IDS) + id)
        dao.unlockStickerShopItem(id)
    }

    /**
     * A missing key gives an empty set, and strings that do not parse as a Long are dropped:
     * {"12", "x"} becomes {12}.
     */
    private fun idSet(key: String): Set<Long> =
        sharedPreferences.getStringSet(key, emptySet()).orEmpty().mapNotNull { it.toLongOrNull() }.toSet()

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so an
     * idSet call right after already sees the new ids.
     */
    private fun saveIds(key: String, ids: Collection<Long>) {
        sharedPreferences.edit().putStringSet(key, ids.map { it.toString() }.toSet()).apply()
    }

    /** Locked unless the server or a rewarded ad unlocked it; new until the user opened it. */
    private fun NoteStickerShopItemData.toShopItem(unlocked: Boolean, checked: Boolean) = NoteStickerShopItem(
        packageId, packageName, preview, borderColor, buttonColor, isNew == 1 && !checked,
        ProductInfo(isUnlock != 1 && !unlocked, isVideoAd == 1),
        stickerList.map { NoteStickerEntity(it.stickerId, it.thumb, it.image, false) }
    )

    /**
     * CATEGORY_PAGE_SIZE is used for the category lists, frames and shop items; PAGE_SIZE is used
     * for backgrounds, brushes, colours and fonts. The other four are preference keys for id sets.
     */
    private companion object {
        const val CATEGORY_PAGE_SIZE = 10
        const val PAGE_SIZE = 20
        const val USING_IDS = "note_sticker_shop_using_ids"
        const val CHECKED_IDS = "note_sticker_shop_checked_ids"
        const val UNLOCKED_IDS = "note_sticker_shop_unlocked_ids"
        const val FRAME_UNLOCKED_IDS = "note_frame_unlocked_ids"
    }

    /**
     * Reads the stored frame row on ioContext and gives null when there is none. Its lock state
     * follows the same rule as the frame list's mapper.
     */
    override suspend fun getFrame(id: Long): NoteFrameEntity? = kotlinx.coroutines.withContext(ioContext) {
        val unlocked = idSet(FRAME_UNLOCKED_IDS)
        dao.getFrameById(id)?.let {
            NoteFrameEntity(it.templateId, it.name, it.preview, it.url,
                ProductInfo(it.isUnlock != 1 && it.templateId !in unlocked, it.isVideoAd == 1))
        }
    }

    /**
     * Gives exactly what getFrameDetail gives for the same frame.
     */
    override suspend fun loadFrame(frame: NoteFrameEntity): DataResult<NoteFrameDetail> = getFrameDetail(frame)

    /**
     * The frame's url is fetched with retries, and its background fields go through
     * backgroundMapper with the frame's id and name. Any exception becomes a Failure.
     */
    override suspend fun getFrameDetail(frame: NoteFrameEntity): DataResult<NoteFrameDetail> = kotlinx.coroutines.withContext(ioContext) {
        try {
            val detail = requestWithRetry { remoteSource.loadNoteFrameDetail(frame.downloadUrl) }
            val background = backgroundMapper.toModel(
                NoteBackgroundData(0L, frame.id, detail.bgType, detail.bgRepeatCoordinate, frame.name, detail.bgImage, 1, 0)
            ) as NoteBackground
            val texts = detail.textList.map { it.layerIndex to it.toLayer() }
            val images = detail.stickerList.map { it.layerIndex to it.toLayer() }
            // Texts come before images in the combined list, and sortedBy is stable, so on equal
            // layerIndex a text stays under an image. For example, text(2), text(1) and image(1)
            // become text(1), image(1), text(2).
            DataResult.Success(NoteFrameDetail(frame.id, background, (texts + images).sortedBy { it.first }.map { it.second }))
        } catch (e: Exception) {
            DataResult.Failure(e)
        }
    }

    /**
     * Missing coordinates fall back to 0 for left and top and to 1 for right and bottom: [0.1,
     * 0.2] gives RectF(0.1, 0.2, 1, 1).
     */
    private fun List<Float>.toRect() = android.graphics.RectF(getOrElse(0) { 0f }, getOrElse(1) { 0f }, getOrElse(2) { 1f }, getOrElse(3) { 1f })

    /**
     * Any path starting with "http", "https" included, is loaded as a URL; every other path is
     * read as a local file.
     */
    private fun imageOf(path: String): ImageSource =
        if (path.startsWith("http")) ImageSource.UrlImage(path) else ImageSource.LocalFileImage(path)

    /**
     * The font keeps only its id and file name, and a missing id becomes 0. A colour that cannot
     * be parsed becomes black. A size of "18.5" becomes 18, and a missing or unreadable size
     * becomes 16. "center" and "right" choose their alignment; every other value aligns normally.
     * Unreadable letter or line spacing becomes 0, and a line spacing of "4.7" becomes 4.
     */
    private fun com.dornenex.toxx.data.data.NoteFrameDetailData.Text.toLayer(): NoteLayer = NoteLayer.NoteTextLayer(
        text, coordinate.toRect(), NoteTextFontEntity(fontId ?: 0L, "", fontFilename.orEmpty(), ProductInfo.DEFAULT),
        runCatching { android.graphics.Color.parseColor(fontColor) }.getOrDefault(android.graphics.Color.BLACK),
        fontSize?.toFloatOrNull()?.toInt() ?: 16, rotation.toFloat(), opacity,
        when (alignment) {
            "center" -> android.text.Layout.Alignment.ALIGN_CENTER
            "right" -> android.text.Layout.Alignment.ALIGN_OPPOSITE
            else -> android.text.Layout.Alignment.ALIGN_NORMAL
        },
        isBold == 1, letterSpacing?.toFloatOrNull() ?: 0f, lineSpacing?.toFloatOrNull()?.toInt() ?: 0
    )

    /**
     * Images are tintable when isSupportBlendMode is 1, and they start with tint 0 and without a
     * horizontal flip.
     */
    private fun com.dornenex.toxx.data.data.NoteFrameDetailData.Sticker.toLayer(): NoteLayer = NoteLayer.NoteImageLayer(
        coordinate.toRect(), imageOf(image), rotation.toFloat(), opacity, isSupportBlendMode == 1, 0, false
    )
}
