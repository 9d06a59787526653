/*
 * Builds the sticker shop view model with ViewModelModule.workStickerShopViewModel inside a
 * ViewModelStore, feeding it repositories from RepositoryModule over the io, retrofit, preferences
 * and databases that ServerBackedTest provides. One test reads the top items, selects the first
 * category and reads that category's packages. The other test selects a second category, unlocks
 * its only package through unlockItemCoroutine, and waits for the list to show the package
 * unlocked. The store is cleared after each test.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dornenex.toxx.app.ads.AdsManagerImpl
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.DataResult
import unnamed.GetUser
import unnamed.UpdateProState
import unnamed.WorkStickerShopContent
import unnamed.WorkStickerShopViewModel
import unnamed.unlockItemCoroutine

/** The work sticker shop's view model as ViewModelModule builds it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkStickerShopViewModelTest : ServerBackedTest() {
    /**
     * The lambda returns each exception as it receives it, so failures reach the test unchanged.
     */
    private val transformer = unnamed.ExceptionTransformer { it }
    private val stickers = RepositoryModule.provideStickerRepository(app, io, transformer, retrofit, preferences, database,
        { eternal }, { null }) { AdsManagerImpl() }
    private val store = ViewModelStore()
    /**
     * The factory ignores modelClass and returns the module-built model; the unchecked cast holds
     * because only WorkStickerShopViewModel is ever requested.
     */
    private val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ViewModelModule.workStickerShopViewModel(io,
            GetUser(users), UpdateProState(io, transformer, users, tokens),
            RepositoryModule.provideFrameRepository(io, transformer, app, retrofit, preferences, database) { null },
            stickers, RepositoryModule.provideCategoryCoverRepository(io, transformer, retrofit, preferences, database),
            RepositoryModule.provideCategoryStickerRepository(io, app, transformer, retrofit, preferences, database, eternal),
            RepositoryModule.provideTimerStyleRepository(io, app, transformer, retrofit, preferences, database, { null }, tokens),
            RepositoryModule.provideExplorerRepository(io, retrofit, preferences, database),
            RepositoryModule.provideMoodRepository(eternal, io, transformer, retrofit, database, preferences),
            RepositoryModule.provideNoteResourcesRepository(io, retrofit, database, preferences, { null }) { null },
            RepositoryModule.provideBonusRepository(app, io, retrofit, database, preferences)) as T
    })[WorkStickerShopViewModel::class.java]

    @After
    fun stop() {
        // Clearing the store clears the view model, so its work does not run into the next test.
        store.clear()
    }

    @Test
    fun theShopListsTheServersCategoriesAndTheSelectedCategorysPackages() {
        // The first non-null value must be a Success; if it is not, the cast throws and the test
        // fails.
        val top = viewModel.topItems.awaited { it != null } as DataResult.Success<WorkStickerShopContent>
        assertNull(top.data.banner)
        // The served data has a single category: id 1, named "New".
        assertEquals(listOf(1L to "New"), top.data.categories.map { it.id to it.name })

        // Selecting the category is what fills stickers with that category's packages.
        viewModel.setSelectedItem(top.data.categories[0])

        val packages = viewModel.stickers.awaited { it.size == 2 }
        assertEquals(listOf("Basics" to false, "Food" to false), packages.map { it.name to it.product.locked })
        // a package's detail lists its stickers
        assertEquals(listOf(11L), packages[0]!!.stickers.map { it.id })
    }

    @Test
    fun aPackageUnlockedByAnAdStaysUnlocked() {
        // The category is built by hand rather than taken from topItems, so selecting it does not
        // depend on the top list.
        viewModel.setSelectedItem(unnamed.WorkStickerShopCategory(2L, "Seasons"))
        val locked = viewModel.stickers.awaited { it.size == 1 }[0]!!
        // The package starts out both locked and unlockable by an ad.
        assertEquals(true to true, locked.product.locked to locked.product.unlockByAds)

        // runBlocking is needed because unlockItemCoroutine suspends.
        runBlocking { unlockItemCoroutine(locked, viewModel) }

        // the cached package is unlocked, and the category's list shows it so
        viewModel.stickers.awaited { it.size == 1 && !it[0]!!.product.locked }
    }
}
