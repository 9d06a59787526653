/*
 * Drives the timer list and its edit screen through the app's navigation graph under Robolectric.
 * Each test first calls openThird, which taps the third seeded timer and waits for the editor to
 * load it. The test then renames the timer, deletes it or works the date-picker sheet, and checks
 * the list, the view model or the calendar wheels. The field initializers and init build the
 * activity and nav host, and point the graph at the timer destination. Helpers find the shown
 * screen through the host's primary navigation fragment and wait with whenReady until results from
 * background work reach the views.
 */
package com.dornenex.toxx.app.timer

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.whenReady
import com.dornenex.toxx.app.timer.edit.TimerEditFragment
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.TimerEntityItem

/** The timer edit screen, reached from the timer list in the app's nav graph, over the seeded database. */
@RunWith(FirstRunRunner::class)
class TimerEditFragmentTest {
    /**
     * setup() takes the activity through create, start and resume, so its fragment manager can
     * commit right away in init.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val host = NavHostFragment()

    /**
     * commitNow adds the host synchronously, so host.navController exists before the graph is
     * assigned. Setting startDestination to dest_timer before the assignment makes the timer list
     * the first screen instead of the graph's own start.
     */
    init {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_main)
            .apply { startDestination = R.id.dest_timer }
    }

    /** The value [get] gives once it is not null (the view models' work hops to the IO threads and back). */
    private fun current() = host.childFragmentManager.primaryNavigationFragment!!

    /**
     * The adapter's item type is erased at runtime, hence the unchecked cast. Every position from
     * 0 to itemCount - 1 is read, and the !! throws if any item is null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun listItems(): List<TimerEntityItem<*>> {
        val list = current().requireView().findViewById<RecyclerView>(R.id.listTimerList)
        return (list.adapter as FastAdapter<TimerEntityItem<*>>).let { a -> (0 until a.itemCount).map { a.getItem(it)!! } }
    }

    /** Taps the list's third timer and waits for its edit screen; gives the timer. */
    private fun openThird(): unnamed.TimerEntity {
        // takeIf gives null until all four seeded timers are listed, so whenReady keeps waiting.
        // Index 2 is the third row, and its timer is kept for the tests to compare against.
        val timer = whenReady { listItems().takeIf { it.size == 4 }?.get(2)?.timer }
        val list = current().requireView().findViewById<RecyclerView>(R.id.listTimerList)
        // A view holder exists only for a row that has been laid out. The click goes to the row's
        // layoutTimerItem view, which opens the editor.
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.layoutTimerItem).performClick()
        // While the list is still the shown screen, the safe cast gives null. The wait ends once
        // the edit fragment's view model holds the loaded timer.
        whenReady { (current() as? TimerEditFragment)?.viewModel?.timer?.value }
        return timer
    }

    @Test
    fun aTappedTimerOpensWithItsTitleAndSavingTheNewTitleChangesItInTheList() {
        val timer = openThird()
        // Waiting until the field shows the old name makes sure the loaded timer was bound to the
        // field before the new text replaces it.
        val name = whenReady {
            (current() as TimerEditFragment).requireView().findViewById<EditText>(R.id.editTimerEditName)
                .takeIf { it.text.toString() == timer.name }
        }
        name.setText("Exam")
        current().requireView().findViewById<android.view.View>(R.id.btnTimerEditSave).performClick()

        // Saved, the screen goes back to the list, which shows the timer under its new title.
        whenReady { listItems().singleOrNull { it.timer.id == timer.id }?.takeIf { it.timer.name == "Exam" } }
        // A rename neither adds nor removes rows, so the four seeded timers remain.
        assertEquals(4, listItems().size)
    }

    @Test
    fun deletingAsksFirstThenTheTimerLeavesTheList() {
        val timer = openThird()
        // Delete opens a confirmation dialog. The test confirms it through the positive button,
        // then waits for three rows, none of them with this timer's id.
        current().requireView().findViewById<android.view.View>(R.id.btnTimerEditDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        whenReady { listItems().takeIf { it.size == 3 && it.none { item -> item.timer.id == timer.id } } }
    }

    @Test
    fun aDatePickedForTheTargetIsShownAtMidnightAsAnEdit() {
        val timer = openThird()
        val target = current().requireView().findViewById<android.widget.TextView>(R.id.textTimerEditTargetDate)
        // Tapping the target date opens the picker sheet. Completing it without turning the wheels
        // picks the timer's own day.
        target.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnTimerDatePickerComplete).performClick()
        // Idling the main looper runs the work the picker posted before the tag is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The tag carries the chosen OffsetDateTime. The time of day is dropped, so the expected
        // value is the target's local date at 00:00.
        assertEquals(timer.targetDateTime.toLocalDate().atStartOfDay(), (target.tag as java.time.OffsetDateTime).toLocalDateTime())
        // Picking a date counts as an edit: the view model's saving flag is expected to be true.
        assertEquals(true, (current() as TimerEditFragment).viewModel.saving)
    }

    @Test
    fun theCalendarSwitchShowsThePickedDateInTheLunarWheelsAndBack() {
        openThird()
        current().requireView().findViewById<android.view.View>(R.id.textTimerEditTargetDate).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val wheels = sheet.findViewById<GregorianLunarCalendarView>(R.id.viewTimerDatePickerCalendar)
        val switcher = sheet.findViewById<android.view.View>(R.id.viewTimerDatePickerCalendarSwitcher)
        // Reads the year and day of year from the wheels' Chinese-calendar data, so the same day
        // compares equal in either mode.
        fun shownDay() = wheels.calendarData.chineseCalendar.let { listOf(it.get(java.util.Calendar.YEAR), it.get(java.util.Calendar.DAY_OF_YEAR)) }
        val shown = shownDay()
        // The first click turns the wheels to lunar without changing the day they hold. The second
        // click turns them back to Gregorian.
        switcher.performClick()
        assertEquals(false, wheels.isGregorian)
        assertEquals(shown, shownDay())
        switcher.performClick()
        assertEquals(true, wheels.isGregorian)
    }
}
