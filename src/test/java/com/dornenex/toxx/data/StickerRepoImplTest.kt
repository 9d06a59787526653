/*
 * Checks the sticker repository against a ToxxServer and two databases from DatabaseModule. The
 * tests cover fetching and caching categories page by page, paging a category's shop items,
 * downloading and opening a password-protected sticker archive, and emptying every cache. Each
 * test gets a fresh server, a preferences file named test, both databases and an AdsManagerImpl,
 * whose unlocked ids decide whether a category's product is locked. The category helper is the
 * shared entry point for looking up a category by id; it fails the test unless the lookup succeeds
 * with a non-null value.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.app.ads.AdsManagerImpl
import com.dornenex.toxx.data.data.WorkStickerShopItemData
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.lingala.zip4j.ZipFile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DataResult
import unnamed.ImageSource
import unnamed.StickerCategory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StickerRepoImplTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This file must hold no keys after invalidateCache, so any key the repository writes here has
     * to be one that invalidateCache clears.
     */
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val database = DatabaseModule.provideEphemeralDatabase(app)
    private val eternal = DatabaseModule.provideEternalDatabase(app)
    private val ads = AdsManagerImpl()
    private val dao = database.categoryStickerDao()
    /**
     * The lambdas pass values through unchanged ({ it }), hand over the eternal database and the
     * ads manager built above, and supply null ({ null }).
     */
    private val repo = RepositoryModule.provideStickerRepository(app, Dispatchers.IO, { it },
        appRetrofit(app, preferences), preferences, database, { eternal }, { null }) { ads }

    @After
    fun stop() {
        server.stop()
        database.close()
        eternal.close()
    }

    /**
     * A failed result throws ClassCastException at the cast, and a null category throws at !!;
     * either one fails the calling test.
     */
    private fun category(id: Long) =
        (runBlocking { repo.getStickerCategory(id) } as DataResult.Success<StickerCategory?>).data!!

    @Test
    fun aCategoryOnTheSecondPageIsFetchedAndCached() {
        // Id 2 is unlocked before any fetch, so the category is mapped from the start with the
        // unlock already recorded.
        ads.unlockedIds.add(2L)
        // Asking for id 7 has to pull in pages until the category is found, and all seven
        // categories fetched by then end up in the cache.
        assertEquals(7L, category(7).id)
        assertEquals(7, runBlocking { dao.countStickerCategories() })
        // Category 2 is locked behind a video ad the user has watched in this session.
        assertFalse(category(2).product.locked)
        // The default true makes a missing key fail the test, so the repository must have stored
        // false, meaning no more category pages.
        assertFalse(preferences.getBoolean("boundary_has_more_sticker_category", true))
    }

    @Test
    fun aPageOfShopItemsOfACategoryIsListedAndCached() {
        // The category is marked as checked before anything is listed, so the new flag from the
        // server has to give way to the local check.
        runBlocking { repo.markStickerShopItemAsChecked(1) }
        val items = repo.getStickerShopItemPagedEntity(CoroutineScope(Dispatchers.IO), 1).pagedList
        // The paged LiveData loads only while it has an observer, so an empty one is attached.
        items.observeForever { }
        var tries = 0
        // Polls at most 100 times, 50 ms apart, so about 5 s in all. Each pass idles the main
        // looper so that posted LiveData updates are delivered.
        while (items.value.orEmpty().size < 2 && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Package 1 is new on the server, but the user has checked it: it is kept as not new.
        assertEquals(listOf(1L to false, 3L to false), items.value!!.map { it.id to it.isNew })
        // Only one page exists for category 1, so its boundary flag must have been stored as
        // false; the default true makes a missing key fail.
        assertFalse(preferences.getBoolean("boundary_has_more_work_sticker_shop_item_1", true))
    }

    @Test
    fun aStickerArchiveIsDownloadedAndOpenedWithItsPassword() = runBlocking(Dispatchers.IO) {
        val sticker = category(1).stickers.first()

        val image = (repo.loadSticker(sticker) as DataResult.Success<ImageSource.EncryptedZippedImage>).data
        // The server is stopped right after the first load, so the second load can succeed only
        // from the archive kept on disk.
        server.stop()

        assertEquals("star.png", image.entryFilename)
        // The archive cannot be read without the password the repository returned with the image.
        val zip = ZipFile(File(image.zipFilePath), image.password.toCharArray())
        // The entry is the sticker's picture (a PNG).
        assertEquals("PNG", zip.getInputStream(zip.fileHeaders.first()).use { String(it.readBytes(), 1, 3) })
        // Kept: the second load opens the archive on disk.
        assertTrue(repo.loadSticker(sticker) is DataResult.Success)
    }

    @Test
    fun invalidateCacheEmptiesCategoriesShopTopAndShopItems() = runBlocking(Dispatchers.IO) {
        category(1)
        assertTrue(repo.getStickerShopTop() is DataResult.Success)
        // A shop item row and a shop item paging flag are put in directly, so invalidateCache has
        // both to clear.
        dao.insertWorkStickerShopItems(listOf(WorkStickerShopItemData(0, 1, "", 1, 0, "", 0, emptyList())))
        preferences.edit().putBoolean("boundary_has_more_work_sticker_shop_item_1", false).commit()

        repo.invalidateCache()

        // Both the category count and the shop item count must drop to zero.
        assertEquals(listOf(0, 0), listOf(dao.countStickerCategories(), dao.countWorkStickerShopItemsInCategory(0)))
        // The paging flags and the stored shop top are gone, so the next look fetches again.
        assertEquals(emptySet<String>(), preferences.all.keys)
    }
}
