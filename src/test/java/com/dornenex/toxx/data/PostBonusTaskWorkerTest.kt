/*
 * Runs PostBonusTaskWorker through DaggerAwareWorkerFactory with WorkerParameters built by hand,
 * then checks that the gold the task earns reaches both the server and the app preferences. The
 * use cases are wired by hand: PostBonusTask gets GetBonusScreen, the bonus repository and
 * TryToRefreshUserProperty, which wraps RefreshUserProperty over the user and token repositories.
 * One preferences object is shared by the client, the repositories and the final assertion. A
 * fresh server and a database from provideEphemeralDatabase back each test, and both are closed
 * after it.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.worker.PostBonusTaskWorker
import com.dornenex.toxx.data.worker.PostBonusTaskWorkerFactory
import com.dornenex.toxx.data.worker.di.DaggerAwareWorkerFactory
import java.util.UUID
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.GetBonusScreen
import unnamed.PostBonusTask
import unnamed.PreferenceUtils
import unnamed.RefreshUserProperty
import unnamed.TokenRepositoryImpl
import unnamed.TryToRefreshUserProperty
import unnamed.UserRepositoryImpl
import unnamed.WorkerFactory

/** The bonus-task worker as WorkManager gets it, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostBonusTaskWorkerTest {
    /**
     * Started before the Retrofit field so the client is built against its address.
     */
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val database = DatabaseModule.provideEphemeralDatabase(app)

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    @Test
    fun theWrittenDiaryTaskEarnsItsGold() {
        val io = Dispatchers.IO
        // The bonus repository and the use cases all run on the same IO dispatcher.
        val bonusRepo = RepositoryModule.provideBonusRepository(app, io, retrofit, database, preferences)
        val userRepo = UserRepositoryImpl(app, retrofit, preferences)
        val postBonusTask = PostBonusTask(
            io, GetBonusScreen(io, bonusRepo, preferences), bonusRepo,
            TryToRefreshUserProperty(io, userRepo, RefreshUserProperty(io, userRepo, TokenRepositoryImpl(retrofit, preferences)))
        )
        // PostBonusTaskWorkerFactory is widened to Provider<WorkerFactory> because that is the
        // value type of the factory map; generics are erased, so the cast checks nothing at run
        // time. The two lambdas hand over the app context and the use case built above.
        @Suppress("UNCHECKED_CAST")
        val factory = PostBonusTaskWorkerFactory({ app }, { postBonusTask }) as Provider<WorkerFactory>
        val workerFactory = DaggerAwareWorkerFactory(mapOf(PostBonusTaskWorker::class.java to factory))
        val executor = Executors.newSingleThreadExecutor()
        // The input carries type 1 and the current time under time. The run attempt is 0 and there
        // are no tags, and the progress and foreground updaters throw, so any call to them fails
        // the test.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.Builder().putInt("type", 1).putLong("time", System.currentTimeMillis()).build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor), workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") }
        )
        // The worker is created by class name, as WorkManager does, so the factory map entry for
        // PostBonusTaskWorker is what builds it.
        val worker = workerFactory.createWorkerWithDefaultFallback(app, PostBonusTaskWorker::class.java.name, params) as CoroutineWorker

        // doWork is called directly under runBlocking, so WorkManager's scheduling, constraints
        // and retries play no part.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // The test expects the 15 gold both in the server's count and in the local pref_user_gold,
        // which holds 0 by default.
        assertEquals(15, server.gold)
        assertEquals(15, preferences.getInt("pref_user_gold", 0))
    }
}
