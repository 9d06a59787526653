/*
 * Checks the timer detail view model that ViewModelModule builds, with the eternal database's
 * timer repository and a timer style repository, under FirstRunRunner. It waits for the four
 * timers, each paired with a style whose background file exists. It then changes one timer's
 * format and checks the change both in the live list and in the stored row.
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
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.GetTimerStyleDetail
import unnamed.GetTimers
import unnamed.PreferenceUtils
import unnamed.TimerDetailViewModel
import unnamed.TokenRepositoryImpl
import unnamed.UpdateTimerFormat

/** The timer detail's view model as ViewModelModule builds it, over the seeded timers and their built-in styles. */
@RunWith(FirstRunRunner::class)
class TimerDetailViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val retrofit = appRetrofit(app, preferences)
    private val timers = RepositoryModule.provideTimerRepository(DatabaseModule.provideEternalDatabase(app))
    /**
     * Fetching the download dependency throws, so any attempt by the styles to download fails the
     * test.
     */
    private val styles = RepositoryModule.provideTimerStyleRepository(Dispatchers.IO, app, { it }, retrofit, preferences,
        DatabaseModule.provideEphemeralDatabase(app), Lazy { error("no download") }, TokenRepositoryImpl(retrofit, preferences))
    private val viewModel = ViewModelModule.timerDetailViewModel(GetTimers(timers), GetTimerStyleDetail(Dispatchers.IO, styles),
        UpdateTimerFormat(Dispatchers.IO, timers)) as TimerDetailViewModel

    @Test
    fun eachTimerComesWithItsStyleAndAChangedFormatIsKept() {
        // Four timers, each paired with its style.
        val pages = viewModel.timerInfos.awaited { it.size == 4 }
        // Each page draws its timer in its style: the style's background is on disk.
        assertEquals(listOf(true), pages.map { (_, style) -> style.background.isFile }.distinct())
        val timer = pages.first().first

        // Sets format 2 on the first timer, and the wait below needs the live list to show it
        // before the stored row is checked.
        runBlocking { viewModel.timerFormatUpdater(UpdateTimerFormat.Params(timer.id, 2)) }

        viewModel.timerInfos.awaited { it.single { (t, _) -> t.id == timer.id }.first.format == 2 }
        assertEquals(2, runBlocking { timers.getById(timer.id) }!!.format)
    }
}
