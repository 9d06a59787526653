package com.dornenex.toxx.app.list.mood

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.openHomeBanner
import com.dornenex.toxx.app.list.screen
import com.dornenex.toxx.app.list.whenReady
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.ui.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.kizitonwose.calendarview.CalendarView
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.MoodEntity
import unnamed.MoodImage
import unnamed.WeekdayFormatter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ChangeMoodFragment
import unnamed.PreferenceUtils

/** The moods as the home banner of type 4 opens them: a day picked in the list's calendar gets a mood, listed and shown on its day in the month calendar. */
@RunWith(FirstRunRunner::class)
class MoodListFragmentTest : ServedScreenTest() {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    init {
        // Queued work stays queued: nothing runs it here.
        val configuration = Configuration.Builder().setExecutor(Executor { }).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        PreferenceUtils.putBoolean(app, "pref_cloud_backup", true)
    }

    @After
    fun close() = WorkManagerImpl.setDelegate(null)

    private val moodRepo by lazy {
        val preferences = PreferenceUtils.getPreferences(app)
        RepositoryModule.provideMoodRepository(DatabaseModule.provideEternalDatabase(app), Dispatchers.IO, { it },
            appRetrofit(app, preferences), DatabaseModule.provideEphemeralDatabase(app), preferences)
    }

    /** A "Sad" mood with the text "rain" stored for [day]. */
    private fun storeMood(day: LocalDate) = runBlocking {
        moodRepo.addOrUpdateMood(MoodEntity(0, "rain", day.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime(), MoodImage(2, "Sad", "", ""), null))
    }

    /** In the open mood sheet: the server's first category, then its sticker at [position] (0 "Happy", 1 "Sad"), confirmed. */
    private fun MoodListFragment.pickSticker(position: Int) {
        val sheet = whenReady { childFragmentManager.fragments.singleOrNull { it is ChangeMoodFragment } as ChangeMoodFragment? }
        val categories = sheet.requireView().findViewById<RecyclerView>(R.id.list)
        val stickers = sheet.requireView().findViewById<RecyclerView>(R.id.listCategory)
        idleUntil { categories.childCount == 2 }
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { stickers.childCount == 2 }
        stickers.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idleUntil { sheet.viewModel.selectedMood.value != null }
        sheet.requireView().findViewById<View>(R.id.confirm).performClick()
    }

    /** The mood list's row showing the mood named [name]. */
    private fun RecyclerView.row(name: String): View? = children.firstOrNull { it.findViewById<TextView>(R.id.textMood)?.text?.toString() == name }

    /** The day numbers a calendar shows (a day with a mood shows its picture instead). */
    private fun View.dayNumbers(): List<String> = when {
        this is TextView && id == R.id.text -> listOfNotNull(text?.toString()?.takeIf { it.isNotEmpty() })
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).dayNumbers() }
        else -> emptyList()
    }

    private fun View.dayCell(number: String): View? = when {
        this is TextView && id == R.id.text && text?.toString() == number -> parent as View
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).dayCell(number) }
        else -> null
    }

    @Test
    fun aMoodPickedForADayIsListedAndShownOnItsDayInTheMonthCalendar() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the server's first home banner is of type 4
        main.openHomeBanner(R.id.image1)
        assertEquals(R.id.dest_mood_list, main.navController.currentDestination!!.id)
        val fragment = main.screen<MoodListFragment>()
        val root = fragment.requireView()
        val calendar = root.findViewById<RecyclerView>(R.id.listMood)

        // the first of this month, picked (a picked day tapped again), asks for its mood
        idleUntil { calendar.dayCell("1") != null }
        repeat(2) {
            if (fragment.childFragmentManager.fragments.none { it is ChangeMoodFragment }) calendar.dayCell("1")!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        fragment.pickSticker(1)

        // stored: listed under its day
        val day = LocalDate.now().withDayOfMonth(1)
        @Suppress("UNCHECKED_CAST")
        val moods = root.findViewById<RecyclerView>(R.id.list).adapter as FastAdapter<GenericItem>
        idleUntil { (0 until moods.itemCount).any { (moods.getItem(it) as? MoodContentItem)?.mood?.date?.toLocalDate() == day } }
        // queued for upload, and shown on its day in the list's own month calendar
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("mood").get().size)
        // the mood's message goes after 2 s; then its month is loaded again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        idleUntil { calendar.dayCell("1") == null && calendar.dayCell("2") != null }

        // the month calendar shows it on that day too
        root.findViewById<View>(R.id.btnCalendar).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dest_mood_calendar, main.navController.currentDestination!!.id)
        val months = main.screen<MoodCalendarFragment>().requireView().findViewById<RecyclerView>(R.id.list)
        idleUntil {
            val month = months.findViewHolderForAdapterPosition(months.adapter!!.itemCount - 1)?.itemView
            month != null && "1" !in month.dayNumbers() && "2" in month.dayNumbers()
        }
    }

    @Test
    fun theListsCalendarMovedToThePreviousMonthNamesItAndShowsItsMoods() {
        val previous = YearMonth.now().minusMonths(1)
        storeMood(previous.atDay(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openHomeBanner(R.id.image1)
        val root = main.screen<MoodListFragment>().requireView()
        val calendar = root.findViewById<RecyclerView>(R.id.listMood)
        idleUntil { calendar.dayCell("1") != null }

        // swiped back a month
        calendar.findViewById<CalendarView>(R.id.calendar).scrollToMonth(previous)
        idleUntil {
            root.findViewById<TextView>(R.id.textMoodMonth).text == WeekdayFormatter.format(previous.month) &&
                calendar.dayCell("1") == null && calendar.dayCell("2") != null
        }
    }

    @Test
    fun aMoodChangedFromItsRowShowsTheNewMoodInTheRow() {
        storeMood(LocalDate.now().withDayOfMonth(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openHomeBanner(R.id.image1)
        val fragment = main.screen<MoodListFragment>()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        // its picture tapped, another sticker picked: stored, and the row shows it
        whenReady { list.row("Sad") }.findViewById<View>(R.id.image).performClick()
        fragment.pickSticker(0)
        whenReady { runBlocking { moodRepo.getMoods().first() }.single().takeIf { it.image.text == "Happy" } }
        whenReady { list.row("Happy") }
    }

    @Test
    fun aMoodsTextEditedThroughTheEditToggleIsSaved() {
        storeMood(LocalDate.now().withDayOfMonth(1))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.openHomeBanner(R.id.image1)
        val root = main.screen<MoodListFragment>().requireView()
        root.findViewById<View>(R.id.btnChangeMoodView).performClick()
        whenReady { root.findViewById<RecyclerView>(R.id.list).row("Sad") }.findViewById<EditText>(R.id.editContent).setText("sun after rain")
        shadowOf(Looper.getMainLooper()).idle()

        // an edit shows save; saved, the mood holds the text
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.btnSave).visibility)
        root.findViewById<View>(R.id.btnSave).performClick()
        whenReady { runBlocking { moodRepo.getMoods().first() }.single().takeIf { it.content == "sun after rain" } }
    }
}
