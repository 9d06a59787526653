/*
 * Checks the note sticker shop view model that ViewModelModule builds, wired with every repository
 * it takes, all over the server replacement, database and preferences from ServerBackedTest. The
 * first value of userProStateResultLive carries the server's top categories, and selecting one
 * fills selectedItemPreview with its packs. The second test unlocks one pack and marks another
 * checked. It then builds a fresh shop over the same stores to see both changes kept.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import com.dornenex.toxx.data.repositories.RepositoryModule
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataResult
import unnamed.GetUser
import unnamed.NoteStickerShopViewModel
import unnamed.ProductInfo
import unnamed.UpdateProState

/** The note sticker shop's view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteStickerShopViewModelTest : ServerBackedTest() {

    /**
     * Builds a new view model on each call, and every repository shares one database, one set of
     * preferences and one server, so a second shop reads what the first stored.
     */
    private fun shop() = ViewModelModule.noteStickerShopViewModel(io,
        RepositoryModule.provideNoteResourcesRepository(io, retrofit, database, preferences, { null }) { null },
        GetUser(users), UpdateProState(io, { it }, users, tokens),
        RepositoryModule.provideFrameRepository(io, { it }, app, retrofit, preferences, database) { null },
        RepositoryModule.provideStickerRepository(app, io, { it }, retrofit, preferences, database,
            Provider { eternal }, { null }, Provider { null }),
        RepositoryModule.provideCategoryCoverRepository(io, { it }, retrofit, preferences, database),
        RepositoryModule.provideCategoryStickerRepository(io, app, { it }, retrofit, preferences, database, eternal),
        RepositoryModule.provideTimerStyleRepository(io, app, { it }, retrofit, preferences, database, { null }, tokens),
        RepositoryModule.provideExplorerRepository(io, retrofit, preferences, database),
        RepositoryModule.provideMoodRepository(eternal, io, { it }, retrofit, database, preferences),
        RepositoryModule.provideBonusRepository(app, io, retrofit, database, preferences)
    ) as NoteStickerShopViewModel

    @Test
    fun theShopListsTheServersCategoriesAndTheSelectedOnesPacksWithTheirLocks() {
        val viewModel = shop()
        // awaited { true } takes the first value, and that value must already be a success that
        // holds the server's categories.
        val top = viewModel.userProStateResultLive.awaited { true } as DataResult.Success
        assertEquals(listOf("Cute", "Words"), top.data.categories.map { it.name })

        viewModel.setSelectedItem(top.data.categories.first())
        val packs = viewModel.selectedItemPreview.awaited { it.size == 2 }
        assertEquals(listOf("Cats", "Dogs"), packs.map { it!!.name })
        // Both packs start locked, and only Cats carries the needCheckRp flag.
        assertEquals(listOf(ProductInfo(true, false), ProductInfo(true, true)), packs.map { it!!.productInfo })
        assertEquals(listOf(true, false), packs.map { it!!.needCheckRp })
    }

    @Test
    fun aPackUnlockedByAnAdAndAnOpenedNewPackStaySoInTheNextListing() {
        val viewModel = shop()
        val top = viewModel.userProStateResultLive.awaited { true } as DataResult.Success
        viewModel.setSelectedItem(top.data.categories.first())
        val (cats, dogs) = viewModel.selectedItemPreview.awaited { it.size == 2 }.map { it!! }

        // checkedItem is set first so that checkedItemLive follows Dogs, which is waited on until
        // its lock is gone.
        viewModel.checkedItem.value = dogs
        viewModel.unlockItem(dogs)
        // Unlocking clears the lock field and leaves the second ProductInfo field true.
        assertEquals(ProductInfo(false, true), viewModel.checkedItemLive.awaited { !it!!.productInfo.locked }!!.productInfo)
        viewModel.markAsChecked(cats)
        // The checked ids reach preferences in the background, so this waits in 5 ms steps, about
        // one second at most, for the set to appear before a new shop reads it.
        repeat(200) { if (preferences.getStringSet("note_sticker_shop_checked_ids", null) == null) Thread.sleep(5) }

        val again = shop()
        again.setSelectedItem((again.userProStateResultLive.awaited { true } as DataResult.Success).data.categories.first())
        val packs = again.selectedItemPreview.awaited { it.size == 2 }.map { it!! }
        // The fresh shop still locks Cats but not Dogs, and Cats has lost its needCheckRp flag.
        assertEquals(listOf(true, false), packs.map { it.productInfo.locked })
        assertEquals(listOf(false, false), packs.map { it.needCheckRp })
    }
}
