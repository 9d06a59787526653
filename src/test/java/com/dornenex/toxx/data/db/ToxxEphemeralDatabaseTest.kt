/*
 * Opens the ephemeral database from DatabaseModule under Robolectric and writes the same sticker
 * category twice through replaceStickerCategories. It then checks the schema version, that a
 * single row remains, and that the stored category equals the one written apart from its generated
 * id.
 */
package com.dornenex.toxx.data.db

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.data.StickerCategoryData
import com.dornenex.toxx.data.data.WorkStickerShopItemData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ToxxEphemeralDatabaseTest {
    @Test
    fun opensAtVersion29AndAStickerCategoryRoundTrips() {
        val db = DatabaseModule.provideEphemeralDatabase(ApplicationProvider.getApplicationContext())
        val dao = db.categoryStickerDao()
        val sticker = WorkStickerShopItemData.Sticker(11, "t.png", "i.png", "")
        val category = StickerCategoryData(0, 42, "Cats", "p.png", 0, 1, listOf(sticker))
        runBlocking {
            dao.replaceStickerCategories(listOf(category))
            // Replacing again keeps one row per packageId.
            dao.replaceStickerCategories(listOf(category))
        }
        val stored = runBlocking { dao.getStickerCategory(42) }!!
        assertEquals(29, db.openHelper.writableDatabase.version)
        assertEquals(1, runBlocking { dao.countStickerCategories() })
        // copy takes over the stored id, so only the id may differ; every other field, the nested
        // sticker list included, must come back unchanged.
        assertEquals(category.copy(id = stored.id), stored)
        db.close()
    }
}
