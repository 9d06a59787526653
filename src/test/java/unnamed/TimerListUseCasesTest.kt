package unnamed

import android.app.Application
import androidx.core.content.edit
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.R
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.worker.DeleteTimerWorker
import java.time.OffsetDateTime
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The timer list's use cases over the real timer database, repository and sync scheduler. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimerListUseCasesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = PreferenceUtils.getPreferences(app)
    private val db = DatabaseModule.provideEternalDatabase(app)
    private val repo = RepositoryModule.provideTimerRepository(db)
    private val scheduler = CloudSyncScheduler(app, prefs)
    private val workManager: WorkManager

    init {
        // Queued work stays queued: nothing runs it here. Each test starts its own WorkManager.
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        workManager = WorkManager.getInstance(app)
        prefs.edit { putBoolean("pref_cloud_backup", true) }
    }

    @After
    fun close() {
        db.close()
        // The queued jobs are removed, so no later test sees them.
        WorkManager.getInstance(app).run { cancelAllWork().result.get(); pruneWork().result.get() }
        WorkManagerImpl.setDelegate(null)
    }

    private fun names() = runBlocking { GetTimers(repo)().first() }.map { it.name }

    private fun addSyncedTimer(): Long = runBlocking {
        repo.insert(TimerEntity(0, "synced", OffsetDateTime.now(), null, 0, 0, Long.MIN_VALUE + 1, null, 0, 42L))
    }

    @Test
    fun listShowsTheSeededTimers() {
        assertEquals(
            setOf(R.string.timer_example_next_year, R.string.timer_example_new_year,
                R.string.timer_example_installed, R.string.timer_example_swipe).map(app::getString).toSet(),
            names().toSet()
        )
    }

    @Test
    fun deletingATimerTheServerKnowsQueuesItsDeletion() {
        val id = addSyncedTimer()
        runBlocking { DeleteTimer(Dispatchers.IO, repo, scheduler)(id) }
        assertFalse("synced" in names())
        assertEquals(4, names().size)
        assertEquals(1, workManager.getWorkInfosByTag(DeleteTimerWorker::class.java.name).get().size)
    }

    @Test
    fun pinningATimerKeepsItAndQueuesThePin() {
        val id = addSyncedTimer()
        runBlocking { PinTimer(Dispatchers.IO, repo, prefs, scheduler)(id) }
        assertEquals(id, SyncSettings.pinnedTimerId)
        assertEquals(id, prefs.getLong("pref_pinned_timer", 0L))
        assertEquals(1, workManager.getWorkInfosForUniqueWork("pin_timer").get().size)
    }

    @Test
    fun anOrderChangeIsKept() {
        val timers = runBlocking { repo.getAll() }
        val orders = timers.mapIndexed { index, timer -> timer.id to timers.size - index }
        runBlocking { ChangeTimerOrder(Dispatchers.IO, repo)(orders) }
        assertEquals(orders.toMap(), runBlocking { repo.getAll() }.associate { it.id to it.order })
    }
}
