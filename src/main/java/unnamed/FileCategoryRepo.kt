/*
 * Keeps categories on disk as one directory per id under filesDir/categories, each holding
 * config.json (a Moshi-serialised CategoryConfigData) and image.jpg. loadCategory checks that both
 * files exist and that the config parses, and deletes the directory when they do not. It also
 * prunes linked ids whose diary or note is gone before building a CategoryEntity. saveCategory
 * merges the new values into any existing config, then writes the config and the image. The other
 * writers read the config, copy it with one field changed and write it back, returning quietly
 * when the directory is missing or the config cannot be read.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.core.net.toUri
import com.squareup.moshi.Moshi
import com.dornenex.toxx.data.data.CategoryConfigData

class FileCategoryRepo(
    private val context: Context,
) : CategoryRepo {

    private val configAdapter = Moshi.Builder()
        .build()
        .adapter(CategoryConfigData::class.java)

    /**
     * Each directory name is parsed as an id and handed to loadCategory. Invalid entries are
     * therefore deleted as a side effect of listing and are left out of the result.
     */
    override suspend fun getCategories(): List<CategoryEntity> =
        context.filesDir.resolve("categories").ensureDirectory().list()
            ?.mapNotNull { loadCategory(it.toLong()) }
            ?: emptyList()

    /**
     * Counts raw directory entries without validating them, so it can exceed the size that
     * getCategories returns.
     */
    override suspend fun getCategoryCount(): Int {
        return context.filesDir.resolve("categories").ensureDirectory().list()?.size ?: 0
    }

    override suspend fun loadCategory(id: Long): CategoryEntity? {
        val dir = context.filesDir.resolve("categories").ensureDirectory().resolve(id.toString())
        if (!dir.exists()) {
            dir.deleteRecursively()
            return null
        }

        val configFile = dir.resolve("config.json")
        if (!configFile.exists()) {
            dir.deleteRecursively()
            return null
        }

        val imageFile = dir.resolve("image.jpg")
        if (!imageFile.exists()) {
            dir.deleteRecursively()
            return null
        }

        // A parse exception and a null result are both treated as a corrupt category.
        val config = try {
            configAdapter.fromJson(readFileText(configFile))
        } catch (e: Exception) {
            null
        }

        if (config == null) {
            dir.deleteRecursively()
            return null
        }

        // Id 0 refers to the cache directory itself.
        val diaries = config.diaries.filter { diaryId ->
            (if (diaryId == 0L) context.filesDir.resolve("cache_diary").ensureDirectory()
            else context.filesDir.resolve("diaries").ensureDirectory().resolve(diaryId.toString())).exists() ||
                    (if (diaryId == 0L) context.filesDir.resolve("cache_note").ensureDirectory()
                    else context.filesDir.resolve("notes").ensureDirectory().resolve(diaryId.toString())).exists()
        }.toSet()
        // The config is rewritten only when ids were dropped: stored {3, 7} with 7 gone on disk
        // becomes {3}.
        if (diaries.size != config.diaries.size) {
            writeFileText(configFile, configAdapter.toJson(config.copy(diaries = diaries)))
        }

        // Long.MIN_VALUE marks a cover stored locally as image.jpg.
        val image = context.run {
            // Both cover URL fields get the same value, and a local cover points at this
            // category's own image.jpg.
            if (config.coverId == Long.MIN_VALUE) {
                CategoryCoverEntity(
                    Long.MIN_VALUE,
                    config.coverCategoryId,
                    imageFile.toUri().toString(),
                    imageFile.toUri().toString(),
                    config.color
                )
            } else {
                CategoryCoverEntity(
                    config.coverId,
                    config.coverCategoryId,
                    config.coverImageUrl,
                    config.coverImageUrl,
                    config.color
                )
            }
        }

        return CategoryEntity(
            id,
            config.type,
            config.name,
            imageFile,
            image,
            config.view,
            config.order,
            diaries,
        )
    }

    override suspend fun saveCategory(
        id: Long,
        type: Int,
        name: String,
        bitmap: Bitmap,
        cover: CategoryCoverEntity,
        view: Int,
        usingSticker: Boolean
    ): CategoryEntity {
        val dir = context.filesDir.resolve("categories").ensureDirectory()
            .resolve(id.toString()).ensureDirectory()

        // Creating both files first means a new category reads an empty config. That config fails
        // to parse and leaves categoryBefore null, so every field then takes its new-category
        // default.
        val configFile = dir.resolve("config.json").ensureFileExists()
        val imageFile = dir.resolve("image.jpg").ensureFileExists()

        val categoryBefore = try {
            configAdapter.fromJson(readFileText(configFile))
        } catch (e: Exception) {
            null
        }

        val cName = name
        val cDiaries = categoryBefore?.diaries ?: emptySet()
        val cCoverId = cover.coverId
        val cCoverCategoryId = cover.categoryId
        // A local cover stores the URI of image.jpg instead of the cover's own URL.
        val cCoverImageUrl = if (cCoverId == Long.MIN_VALUE) {
            imageFile.toUri().toString()
        } else {
            cover.fullSizeImageUrl
        }
        val cCoverColor = cover.color
        val cType = type
        // An existing category keeps its stored view; only setCategoryStyle changes it.
        val cView = categoryBefore?.view ?: view
        // Once a category has used stickers, the flag stays true on later saves.
        val cUsingSticker = usingSticker || (categoryBefore?.usingSticker ?: false)
        // A new category's directory already exists at this point, so the entry count includes it:
        // three existing plus this one gives 4 - 1 = order 3, the last place. If listing fails,
        // the count falls back to 1, giving order 0.
        val cOrder = categoryBefore?.order ?: context.filesDir.resolve("categories").ensureDirectory()
            .list()?.size.let { it ?: 1 } - 1
        val cServerId = categoryBefore?.serverId
        val cServerImageUrl = categoryBefore?.serverImageUrl
        val cNeedSync = true
        // The image needs sync when stickers are used now, or when the cover is local and one of
        // these holds: there was no earlier config, the earlier cover was not local, or its stored
        // URL differs from the new cover's fullSizeImageUrl.
        val cSyncImage = usingSticker ||
                ((cCoverId == Long.MIN_VALUE) &&
                        (categoryBefore?.let {
                            it.coverId != Long.MIN_VALUE ||
                                    it.coverImageUrl != cover.fullSizeImageUrl
                        } ?: true))
        // A pending diary-link sync is carried over and never set here.
        val cSyncDiaries = categoryBefore?.requireSyncDiaries ?: false

        configAdapter.toJson(
            CategoryConfigData(
                name = cName,
                diaries = cDiaries,
                coverId = cCoverId,
                coverCategoryId = cCoverCategoryId,
                coverImageUrl = cCoverImageUrl,
                color = cCoverColor,
                type = cType,
                view = cView,
                usingSticker = cUsingSticker,
                order = cOrder,
                serverId = cServerId,
                serverImageUrl = cServerImageUrl,
                requireSync = cNeedSync,
                requireSyncImage = cSyncImage,
                requireSyncDiaries = cSyncDiaries,
            )
        ).let {
            writeFileText(configFile, it)
        }

        // The config is written before the image. Drawing onto an ARGB_8888 bitmap pre-filled with
        // white makes transparent pixels come out white in the JPEG, which has no alpha channel.
        imageFile.outputStream().use {
            Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
            }.compress(Bitmap.CompressFormat.JPEG, 95, it)
        }

        imageFile.setLastModified(System.currentTimeMillis())

        // Returns the cover as passed, not with the stored local URI, together with the kept view
        // and order.
        return CategoryEntity(
            id,
            type,
            name,
            imageFile,
            cover,
            cView,
            cOrder,
            cDiaries,
        )
    }

    override suspend fun setCategoryOrder(id: Long, order: Int) {
        val dir = context.filesDir.resolve("categories").ensureDirectory()
            .resolve(id.toString())
        if (!dir.exists()) {
            return
        }

        val configFile = dir.resolve("config.json")
        val config = try {
            configAdapter.fromJson(readFileText(configFile))
        } catch (e: Exception) {
            null
        } ?: return
        // Unlike setCategoryStyle, an unchanged value causes no write.
        if (config.order == order) {
            return
        }

        configAdapter.toJson(config.copy(order = order)).let {
            writeFileText(configFile, it)
        }
    }

    override suspend fun setCategoryStyle(id: Long, view: Int) {
        val dir = context.filesDir.resolve("categories").ensureDirectory()
            .resolve(id.toString())
        if (!dir.exists()) {
            return
        }

        val configFile = dir.resolve("config.json")
        val config = try {
            configAdapter.fromJson(readFileText(configFile))
        } catch (e: Exception) {
            null
        } ?: return

        // View is the only field changed, and requireSync is left as stored.
        configAdapter.toJson(config.copy(view = view)).let {
            writeFileText(configFile, it)
        }
    }

    /**
     * Returns the stored server id, which is null for a category without one. Null also comes back
     * when nothing was deleted, and an unreadable config leaves the directory in place.
     */
    override suspend fun deleteCategory(id: Long): Long? {
        val dir = context.filesDir.resolve("categories").ensureDirectory()
            .resolve(id.toString())
        if (!dir.exists()) {
            return null
        }

        val configFile = dir.resolve("config.json")
        val config = try {
            configAdapter.fromJson(readFileText(configFile))
        } catch (e: Exception) {
            null
        } ?: return null

        val serverId = config.serverId

        dir.deleteRecursively()

        return serverId
    }

    override suspend fun addItemToCategory(categoryId: Long, itemId: Long) {
        setItemLinked(categoryId, itemId, true)
    }

    override suspend fun removeItemFromCategory(categoryId: Long, itemId: Long) {
        setItemLinked(categoryId, itemId, false)
    }

    /**
     * Adding an id that is already present, or removing an absent one, still writes the config and
     * sets requireSyncDiaries.
     */
    private fun setItemLinked(categoryId: Long, diaryId: Long, linked: Boolean) {
        val dir = context.filesDir.resolve("categories").ensureDirectory()
            .resolve(categoryId.toString())
        if (!dir.exists()) {
            return
        }

        val configFile = dir.resolve("config.json")
        val config = try {
            configAdapter.fromJson(readFileText(configFile))
        } catch (e: Exception) {
            null
        } ?: return

        val diaries = if (linked) {
            config.diaries.toMutableSet().run {
                add(diaryId)
                this
            }
        } else {
            config.diaries.filter { it != diaryId }.toSet()
        }

        configAdapter.toJson(
            config.copy(diaries = diaries, requireSyncDiaries = true)
        ).let {
            writeFileText(configFile, it)
        }
    }
}
