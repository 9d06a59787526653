/*
 * Checks the timer style view model that ViewModelModule builds, with the seeded timers under
 * FirstRunRunner and the styles served by the server replacement. The test waits for the two style
 * categories, selects the first and waits for four styles, two built-in ones ahead of the server's
 * two. It then points the view model at the first stored timer and saves two chosen styles through
 * TimerStyleSaveJob. After each save it reads the timer back from the repository.
 */
package com.dornenex.toxx.presentation.di

import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.CloudSyncScheduler
import unnamed.GetProState
import unnamed.GetTimer
import unnamed.GetTimerStyleCategorySourceUseCase
import unnamed.GetTimerStyleDetail
import unnamed.GetTimerStyleSourceUseCase
import unnamed.PreferenceUtils
import unnamed.TimerStyleSaveJob
import unnamed.TimerStyleViewModel
import unnamed.TokenRepositoryImpl
import unnamed.UpdateTimerStyleUseCase
import unnamed.UserRepositoryImpl
import unnamed.withTimerId

/** The timer style screen's view model as ViewModelModule builds it, over the seeded timers and the server's styles. */
@RunWith(FirstRunRunner::class)
class TimerStyleViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val timers = RepositoryModule.provideTimerRepository(DatabaseModule.provideEternalDatabase(app))
    /**
     * Fetching the download dependency throws, so listing and saving styles must work without any
     * download.
     */
    private val styles = RepositoryModule.provideTimerStyleRepository(Dispatchers.IO, app, { it }, retrofit, preferences,
        DatabaseModule.provideEphemeralDatabase(app), Lazy { error("no download") }, TokenRepositoryImpl(retrofit, preferences))
    private val viewModel = ViewModelModule.timerStyleViewModel(app, GetProState(UserRepositoryImpl(app, retrofit, preferences)),
        GetTimerStyleCategorySourceUseCase(styles), GetTimerStyleSourceUseCase(styles), GetTimer(Dispatchers.IO, timers),
        GetTimerStyleDetail(Dispatchers.IO, styles), UpdateTimerStyleUseCase(Dispatchers.IO, timers, CloudSyncScheduler(app, preferences))) as TimerStyleViewModel

    @Test
    fun theServersStylesAreListedAndAChosenOneIsSavedOnTheTimer() {
        // The server replacement offers two style categories, Simple and Nature.
        val categories = viewModel.categorySource.pagedList.awaited { it.size == 2 }
        assertEquals(listOf("Simple", "Nature"), categories.map { it!!.name })
        viewModel.selectCategory(categories[0]!!)
        // The built-in device and example styles come first, then the category's styles from the server.
        val list = viewModel.styleResults.awaited { it.size == 4 }
        assertEquals(listOf(Long.MIN_VALUE, Long.MIN_VALUE + 1, 1L, 2L), list.map { it!!.timerId })

        val timer = runBlocking { timers.getAll() }.first()
        // The timer is given both through withTimerId and through timerIdData, and the saves below
        // write to it.
        runBlocking { viewModel.withTimerId(timer.id) }
        viewModel.timerIdData.value = timer.id
        // list[3] is the server style with id 2, which the timer must carry after the save.
        viewModel.selectStyle(list[3]!!)
        // runBlocking waits for every coroutine launched in its scope, so passing this scope lets
        // anything the job launches there finish before the timer is read back.
        runBlocking { TimerStyleSaveJob(viewModel, null, null).invoke(this) }
        assertEquals(2L, runBlocking { timers.getById(timer.id) }!!.styleId)

        // The example style has no image: the timer keeps no resource name.
        viewModel.selectStyle(list[1]!!)
        runBlocking { TimerStyleSaveJob(viewModel, null, null).invoke(this) }
        val saved = runBlocking { timers.getById(timer.id) }!!
        assertEquals(Long.MIN_VALUE + 1, saved.styleId)
        assertNull(saved.styleResourceName)
    }
}
