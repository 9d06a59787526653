/*
 * Checks the mood calendar view models that ViewModelModule builds, with a real mood repository
 * over the app's databases, under Robolectric. Each test first writes a mood through the
 * repository, then builds a view model, attaches an observer and waits with idleUntil for the
 * asynchronous load before it asserts. The first test looks up the loaded moods by date. The
 * second switches the month and checks that the month's mood appears, the month becomes selected
 * and exactly one refresh event fires.
 */
package com.dornenex.toxx.presentation.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.presentation.mood.MoodCalendarViewModel
import com.dornenex.toxx.presentation.mood.MoodViewModel
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.YearMonth
import java.time.ZoneOffset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.MoodEntity
import unnamed.MoodImage
import unnamed.PreferenceUtils
import unnamed.changeYearMonth

/** The mood calendar's view models as ViewModelModule builds them, over the stored moods. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoodCalendarViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = PreferenceUtils.getPreferences(app)
    private val repo = RepositoryModule.provideMoodRepository(DatabaseModule.provideEternalDatabase(app), Dispatchers.IO, { it },
        appRetrofit(app, preferences), DatabaseModule.provideEphemeralDatabase(app), preferences)

    /**
     * Writes one mood for the given day with id 0 and a fixed image, and runBlocking finishes the
     * write before any view model exists, so the first load already sees it. At noon UTC the date
     * stays the same whether it is read in UTC or in any offset under twelve hours.
     */
    private fun store(content: String, year: Int, month: Int, day: Int) = runBlocking {
        repo.addOrUpdateMood(MoodEntity(0, content, OffsetDateTime.of(year, month, day, 12, 0, 0, 0, ZoneOffset.UTC), MoodImage(1, "Happy", "", ""), null))
    }

    @Test
    fun aStoredMoodIsFoundOnItsDay() {
        store("sunny", 2024, 5, 3)
        val viewModel = ViewModelModule.moodCalendarViewModel(repo) as MoodCalendarViewModel
        // The no-op observer keeps calendarData active, and idleUntil then repeats until
        // moodsByDate holds at least one day, so the assertions read a finished load.
        viewModel.calendarData.observeForever { }
        idleUntil { viewModel.moodsByDate.value?.isNotEmpty() == true }

        assertEquals("sunny", viewModel.moodsByDate.value?.get(LocalDate.of(2024, 5, 3))?.content)
        assertNull(viewModel.moodsByDate.value?.get(LocalDate.of(2024, 5, 4)))
    }

    @Test
    fun changingTheMonthLoadsItsMoodsAndSelectsIt() {
        store("rain", 2021, 2, 10)
        val viewModel = ViewModelModule.moodViewModel(Dispatchers.IO, repo) as MoodViewModel
        val refreshed = mutableListOf<Unit>()
        viewModel.refreshTrigger.observeForever { it.getContentIfNotHandled()?.let(refreshed::add) }
        // Before the month changes, the stored February 2021 day is absent from the map.
        assertNull(viewModel.moodsByDate.get(LocalDate.of(2021, 2, 10)))

        runBlocking { viewModel.changeYearMonth(YearMonth.of(2021, 2)) }
        viewModel.selectedMonth.observeForever { }
        // selectedMonth is observed only after the change, and the wait lasts until it reads the
        // first day of February, the form the selected month takes here.
        idleUntil { viewModel.selectedMonth.value == LocalDate.of(2021, 2, 1) }

        assertEquals("rain", viewModel.moodsByDate.get(LocalDate.of(2021, 2, 10))?.content)
        assertEquals(LocalDate.of(2021, 2, 1), viewModel.selectedMonth.value)
        // getContentIfNotHandled hands each refresh event out once, so one collected item means
        // the month change fired a single refresh.
        assertEquals(1, refreshed.size)
    }
}
