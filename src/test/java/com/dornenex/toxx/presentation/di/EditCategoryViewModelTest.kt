/*
 * Builds EditCategoryViewModel through ViewModelModule over a file-backed category repository, the
 * cloud sync scheduler, and cover and sticker repositories backed by the local server. One test
 * creates a category and checks that it is stored and that an upload is queued. The other loads a
 * stored, synced category, deletes it and checks that a delete worker is queued. WorkManager's
 * executor drops every runnable, so queued work is only recorded, never run.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import android.graphics.Bitmap
import androidx.core.content.edit
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.worker.DeleteCategoryWorker
import java.io.File
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CategoryCoverEntity
import unnamed.CloudSyncScheduler
import unnamed.EditCategoryViewModel
import unnamed.GetProState
import unnamed.Outcome
import unnamed.SaveCategoryUseCase

/** The edit-category screen's view model as ViewModelModule builds it, over the stored categories and the server's covers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditCategoryViewModelTest : ServerBackedTest() {
    private val categories = RepositoryModule.provideCategoryRepository(app)
    private val scheduler = CloudSyncScheduler(app, preferences)

    init {
        // Clearing the delegated instance lets the initialize call below be accepted when an
        // earlier test left a WorkManager behind.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        // Cloud backup is switched on in the preferences that the scheduler was given.
        preferences.edit { putBoolean("pref_cloud_backup", true) }
    }

    @After
    fun stop() {
        // Clears the instance again so that the next test can initialize its own.
        WorkManagerImpl.setDelegate(null)
    }

    private fun viewModel() = ViewModelModule.editCategoryViewModel(Dispatchers.IO, { it },
        GetProState(users), categories,
        RepositoryModule.provideSaveCategory(Dispatchers.IO, { it }, categories, scheduler), scheduler,
        RepositoryModule.provideCategoryCoverRepository(Dispatchers.IO, { it }, retrofit, preferences, database),
        RepositoryModule.provideCategoryStickerRepository(Dispatchers.IO, app, { it }, retrofit, preferences, database, eternal)
    ) as EditCategoryViewModel

    @Test
    fun aNewCategoryStartsWithTheFirstServerCoverAndIsSavedWithItsNameAndQueuedForUpload() {
        val viewModel = viewModel()
        // Observers are added before acting so that these LiveData stay active and their values
        // can be polled.
        viewModel.saveState.observeForever { }
        // -1 loads no stored category, so the view model starts a new one with a cover from the
        // server.
        viewModel.loadData(-1L)
        idleUntil { viewModel.coverStateLiveData.value != null }
        val cover = viewModel.getCurrentCoverState()!!.cover
        // 11 is the id of the first cover the server lists.
        assertEquals(11L, cover.coverId)
        assertEquals(cover, viewModel.lastCoverState!!.cover)

        viewModel.text.value = "Trips"
        viewModel.categoryIndex = 1
        // The save uses id 42 and type 1, and takes the name from coverName, which reads "Trips"
        // after text is set.
        viewModel.saveAction.value = SaveCategoryUseCase.Params(42L, viewModel.categoryIndex, viewModel.coverName.value!!,
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), cover)
        idleUntil { viewModel.saveState.value is Outcome.Success }

        val saved = runBlocking { categories.getCategories() }.single()
        assertEquals(listOf(42L, 1, "Trips", 11L), listOf(saved.id, saved.type, saved.name, saved.cover.coverId))
        // The save must queue one unique work named upload_diaries.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
    }

    @Test
    fun anEditedCategoryIsLoadedAndItsDeleteRemovesItHereAndAsksTheServer() {
        runBlocking {
            categories.saveCategory(7L, 2, "Recipes", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
                CategoryCoverEntity(11L, 1L, "", "", 0), 1, false)
        }
        // A synced category: its config holds the server's id.
        val config = File(app.filesDir, "categories/7/config.json")
        // The stored config.json is read as text and a serverId field is spliced in before its
        // closing brace.
        config.writeText(config.readText().trimEnd().removeSuffix("}") + ""","serverId":70}""")
        val viewModel = viewModel()
        viewModel.categoryResult.observeForever { }
        viewModel.deleteState.observeForever { }
        viewModel.loadData(7L)
        idleUntil { viewModel.category.value != null }
        assertEquals("Recipes", viewModel.coverName.value)
        assertEquals(7L, viewModel.timestamp.value)

        // Setting deleteAction starts the delete; success must mean the local category is gone and
        // one DeleteCategoryWorker is queued, tagged with its class name.
        viewModel.deleteAction.value = 7L
        idleUntil { viewModel.deleteState.value is Outcome.Success }

        assertEquals(emptyList<Any>(), runBlocking { categories.getCategories() })
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(DeleteCategoryWorker::class.java.name).get().size)
    }
}
