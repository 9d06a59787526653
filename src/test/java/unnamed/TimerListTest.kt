package unnamed

import android.app.Application
import android.os.Looper
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.R
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.db.ToxxEternalDatabase
import androidx.room.Room
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.worker.DeleteTimerWorker
import com.dornenex.toxx.presentation.timer.TimerOrderChangeJob
import dagger.Lazy
import java.time.OffsetDateTime
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The timer list's view model with its real use cases over the timer database, style repository and sync scheduler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceUtils.getPreferences(app)
    private val db = DatabaseModule.provideEternalDatabase(app)
    private val catalogue = DatabaseModule.provideEphemeralDatabase(app)
    private val repo = RepositoryModule.provideTimerRepository(db)
    private val scheduler = CloudSyncScheduler(app, prefs)
    private val viewModel: TimerListViewModel

    init {
        // Queued work stays queued: nothing runs it here. Each test starts its own WorkManager.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        prefs.edit { putBoolean("pref_cloud_backup", true) }
        SyncSettings.setPinnedTimer(0L)
        viewModel = viewModelOver(db)
        viewModel.timers.observeForever { }
    }

    private fun viewModelOver(db: ToxxEternalDatabase): TimerListViewModel {
        val retrofit = appRetrofit(app, prefs)
        val styles = RepositoryModule.provideTimerStyleRepository(Dispatchers.IO, app, { it }, retrofit, prefs,
            catalogue, Lazy { null }, TokenRepositoryImpl(retrofit, prefs))
        val repo = RepositoryModule.provideTimerRepository(db)
        return TimerListViewModel(GetTimers(repo), GetTimerStyleDetail(Dispatchers.IO, styles),
            DeleteTimer(Dispatchers.IO, repo, scheduler), PinTimer(Dispatchers.IO, repo, prefs, scheduler),
            ChangeTimerOrder(Dispatchers.IO, repo), IsUsingInMemoryDatabase(Dispatchers.IO, db))
    }

    @After
    fun close() {
        // Closed off the main thread: a close waiting on a query of the IO threads once held the run up.
        kotlin.concurrent.thread { db.close(); catalogue.close() }.join(5000)
        // The queued jobs are removed, so no later test sees them.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    /** The value once there is one: the view model's work hops to the IO threads and back to the main looper. */
    private fun <T : Any> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("list is ${viewModel.timers.value?.map { it.first.name }}")
    }

    /** The list once it satisfies [done]. */
    private fun listWhen(done: (List<Pair<TimerEntity, TimerStyleConfig>>) -> Boolean) =
        await { viewModel.timers.value?.takeIf(done) }

    private fun addSyncedTimer(): Long = runBlocking {
        repo.insert(TimerEntity(0, "synced", OffsetDateTime.now(), null, 0, 0, Long.MIN_VALUE + 1, null, 0, 42L))
    }

    @Test
    fun theListShowsTheSeededTimersWithTheBuiltInStyle() {
        val list = listWhen { it.size == 4 }
        assertEquals(
            setOf(R.string.timer_example_next_year, R.string.timer_example_new_year,
                R.string.timer_example_installed, R.string.timer_example_swipe).map(app::getString).toSet(),
            list.map { it.first.name }.toSet()
        )
        assertTrue(list.all { it.second.background.exists() })
    }

    @Test
    fun pinningPutsTheTimerFirstAndQueuesThePin() {
        val id = addSyncedTimer()
        // A new timer comes first; the last one is pinned, then the synced one again.
        val last = listWhen { it.size == 5 }.last().first.id
        runBlocking { runPinTimer(viewModel, last) }
        listWhen { it.first().first.id == last }
        assertEquals(0, WorkManager.getInstance(app).getWorkInfosForUniqueWork("pin_timer").get().size)
        runBlocking { runPinTimer(viewModel, id) }
        listWhen { it.first().first.id == id }
        assertEquals(id, prefs.getLong("pref_pinned_timer", 0L))
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("pin_timer").get().size)
    }

    @Test
    fun deletingATimerRemovesItAndQueuesItsDeletion() {
        val id = addSyncedTimer()
        listWhen { it.size == 5 }
        runBlocking { TimerDeleteJob(viewModel, id).run() }
        assertTrue(listWhen { it.size == 4 }.none { it.first.id == id })
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(DeleteTimerWorker::class.java.name).get().size)
    }

    @Test
    fun anOrderChangeIsKept() {
        val ids = listWhen { it.size == 4 }.map { it.first.id }
        // The last becomes first: the list runs from the highest order down.
        runBlocking { TimerOrderChangeJob(viewModel, ids.mapIndexed { index, id -> id to index }).run() }
        listWhen { list -> list.map { it.first.id } == ids.reversed() }
    }

    @Test
    fun editingIsStoppedOnlyWhenTheTimersAreKeptInMemory() {
        val inMemory = viewModelOver(Room.inMemoryDatabaseBuilder(app, ToxxEternalDatabase::class.java).build())
        viewModel.onEdit()
        inMemory.onEdit()
        // Only the in-memory case leaves the event for the screen (its insufficient-storage dialog).
        assertNull(await { viewModel.editEvent.value }.getContentIfNotHandled())
        assertNotNull(await { inMemory.editEvent.value }.getContentIfNotHandled())
    }
}
