/*
 * Checks the mood list view model that ViewModelModule builds, with a real mood repository and a
 * cloud sync scheduler, under Robolectric. Each test stores a mood through the repository, then
 * builds the view model, observes its moods and waits with idleUntil until the mood is listed. The
 * second test sets up a WorkManager whose executor runs nothing and turns cloud backup on. It
 * edits the listed mood, saves it and checks the new text, the cleared edits, one saved event and
 * one queued unique work named mood.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.presentation.mood.MoodListViewModel
import java.time.OffsetDateTime
import java.time.ZoneOffset
import androidx.core.content.edit
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CloudSyncScheduler
import unnamed.MoodEntity
import unnamed.MoodImage
import unnamed.PreferenceUtils

/** The mood list's view model as ViewModelModule builds it, over the stored moods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoodListViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val eternal = DatabaseModule.provideEternalDatabase(app)
    private val repo = RepositoryModule.provideMoodRepository(eternal, Dispatchers.IO, { it },
        appRetrofit(app, preferences), DatabaseModule.provideEphemeralDatabase(app), preferences)

    @Test
    fun theStoredMoodsAreListed() {
        val date = OffsetDateTime.of(2024, 5, 3, 0, 0, 0, 0, ZoneOffset.UTC)
        runBlocking { repo.addOrUpdateMood(MoodEntity(0, "sunny", date, MoodImage(1, "Happy", "", ""), null)) }
        val viewModel = ViewModelModule.moodListViewModel(Dispatchers.IO, repo, CloudSyncScheduler(app, preferences))
            as MoodListViewModel
        // The observer activates moods, and the wait repeats until the stored mood has been
        // listed.
        viewModel.moods.observeForever { }
        idleUntil { viewModel.moods.value?.isNotEmpty() == true }
        assertEquals(listOf("sunny"), viewModel.moods.value?.map { it.content })
    }
    @Test
    fun anEditedMoodIsStoredWithItsTextAndItsUploadQueued() {
        // Clears any WorkManager singleton left by an earlier test, because initialize refuses to
        // run twice in one process.
        WorkManagerImpl.setDelegate(null)
        // The executor drops every task, so enqueued work is never run and is still ENQUEUED at
        // the final check.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        // With cloud backup on, saving a mood queues its upload, which the test finds as the
        // unique work named mood.
        preferences.edit { putBoolean("pref_cloud_backup", true) }
        val date = OffsetDateTime.of(2024, 6, 1, 0, 0, 0, 0, ZoneOffset.UTC)
        runBlocking { repo.addOrUpdateMood(MoodEntity(0, "rain", date, MoodImage(2, "Sad", "", ""), null)) }
        val viewModel = ViewModelModule.moodListViewModel(Dispatchers.IO, repo, CloudSyncScheduler(app, preferences))
            as MoodListViewModel
        viewModel.moods.observeForever { }
        val saved = mutableListOf<Unit>()
        // savedEvent hands each event out once, and saved collects the ones taken, which must end
        // as exactly one.
        viewModel.savedEvent.observeForever { it.getContentIfNotHandled()?.let(saved::add) }
        idleUntil { viewModel.moods.value?.isNotEmpty() == true }

        // The edit is the listed mood copied with new text, so it keeps its id and date, and after
        // saving the list still holds one mood.
        viewModel.editedMoods.value = listOf(viewModel.moods.value!!.single().copy(content = "sun after rain"))
        viewModel.saveEditedMoods()
        // Waits until the saved event has fired and the list also shows the new text.
        idleUntil { saved.isNotEmpty() && viewModel.moods.value?.single()?.content == "sun after rain" }

        assertEquals(listOf("sun after rain"), viewModel.moods.value?.map { it.content })
        // After saving, the pending edits are reset to an empty list.
        assertEquals(emptyList<MoodEntity>(), viewModel.editedMoods.value)
        assertEquals(1, saved.size)
        assertEquals(listOf(WorkInfo.State.ENQUEUED),
            WorkManager.getInstance(app).getWorkInfosForUniqueWork("mood").get().map { it.state })
        // Clears the singleton again so the next test can initialise its own WorkManager.
        WorkManagerImpl.setDelegate(null)
    }
}
