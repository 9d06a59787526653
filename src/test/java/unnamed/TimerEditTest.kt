/*
 * Drives TimerEditViewModel through its real use cases over the eternal database, the timer
 * repository and CloudSyncScheduler, all sharing one preferences instance. init replaces
 * WorkManager with one whose executor drops every task, so scheduled jobs stay enqueued and the
 * tests can count them. open() loads a timer by setting the id input and polling the main looper
 * until a value arrives, because the loading runs on Dispatchers.IO. close() closes the database
 * and removes all work, so the next test starts clean.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import java.time.OffsetDateTime
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timer edit screen's view model over the real timer database, repository and sync scheduler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerEditTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceUtils.getPreferences(app)
    private val db = DatabaseModule.provideEternalDatabase(app)
    private val repo = RepositoryModule.provideTimerRepository(db)
    private val scheduler = CloudSyncScheduler(app, prefs)
    private val viewModel = TimerEditViewModel(
        GetTimer(Dispatchers.IO, repo), AddOrUpdateTimer(Dispatchers.IO, repo, scheduler),
        DeleteTimer(Dispatchers.IO, repo, scheduler), PinTimer(Dispatchers.IO, repo, prefs, scheduler)
    )

    init {
        // Queued work stays queued: nothing runs it here. Each test starts its own WorkManager.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        prefs.edit { putBoolean("pref_cloud_backup", true) }
    }

    @After
    fun close() {
        db.close()
        // The queued jobs are removed, so no later test sees them.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    private fun open(id: Long): TimerEntity {
        // Keeps an observer attached so the timer LiveData is active and delivers its value; the
        // observer itself does nothing.
        viewModel.timer.observeForever { }
        viewModel.timerIdInput.value = id
        // Polls for at most 100 rounds of idling plus a 10 ms sleep. The return inside let returns
        // from open itself as soon as the timer appears.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            viewModel.timer.value?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timer $id not loaded")
    }

    @Test
    fun aNewTimerIsSavedPinnedAndQueuedForUpload() {
        // Id 0 opens a new, unsaved timer, whose id is therefore 0.
        assertEquals(0L, open(0).id)
        val target = OffsetDateTime.now().plusDays(3)
        // An end before the target is dropped.
        runBlocking { saveTimer(viewModel, "Exam", target, target.minusDays(1), keepPinned = true) }
        val saved = runBlocking { repo.getAll() }.single { it.name == "Exam" }
        assertNull(saved.endDateTime)
        // The pin shows up both in the view model and in SyncSettings.
        assertEquals(saved.id, viewModel.pinnedTimerId.value)
        assertEquals(saved.id, SyncSettings.pinnedTimerId)
        // Exactly one upload job exists under this unique name, and it stays queued because the
        // executor never runs it.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_timers").get().size)
    }

    @Test
    fun deletingRemovesTheOpenTimer() {
        // This relies on the database already holding timers; first() throws on an empty list.
        val id = runBlocking { repo.getAll() }.first().id
        assertEquals(id, open(id).id)
        runBlocking { runDeleteTimer(viewModel) }
        assertNull(runBlocking { repo.getById(id) })
        assertNotNull(viewModel.deleted.value)
    }
}
