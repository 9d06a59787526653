package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bonus task is queued even with cloud backup off; the upload jobs are not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudSyncSchedulerTest {
    @Test
    fun bonusTaskIsQueuedWithCloudBackupOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Queued work stays queued: nothing runs it here.
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executor { }).build())
        val scheduler = CloudSyncScheduler(app, PreferenceUtils.getPreferences(app))

        scheduler.uploadTimers()
        scheduler.postBonusTask(3)

        val workManager = WorkManager.getInstance(app)
        assertEquals(0, workManager.getWorkInfosForUniqueWork("upload_timers").get().size)
        assertEquals(1, workManager.getWorkInfosForUniqueWork("post_bonus_task").get().size)
    }
}
