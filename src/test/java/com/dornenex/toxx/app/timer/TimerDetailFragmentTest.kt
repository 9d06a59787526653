package com.dornenex.toxx.app.timer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.whenReady
import com.dornenex.toxx.app.timer.detail.TimerDetailFragment
import com.dornenex.toxx.app.timer.style.TimerStyleFragment
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.mikepenz.fastadapter.FastAdapter
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.NavigationAction
import unnamed.TimerFormatter
import unnamed.TimerListItemDelegate
import unnamed.TimerStyleDeviceItem
import unnamed.TimerStyleItem

/** The timer detail, opened by the timer list for NavigationAction.EditTimer (a timer widget's tap), and its style screen. */
@RunWith(FirstRunRunner::class)
class TimerDetailFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val timers = RepositoryModule.provideTimerRepository(DatabaseModule.provideEternalDatabase(app))
    private val timer = runBlocking { timers.getAll() }[2]
    private val host = NavHostFragment()

    init {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // As MainActivity hands the direction to the timer tab.
        host.navController.setGraph(host.navController.navInflater.inflate(R.xml.nav_main).apply { startDestination = R.id.dest_timer },
            bundleOf("main_direction" to NavigationAction.EditTimer(timer.id)))
    }

    /** The value [get] gives once it is not null (the view models' work hops to the IO threads and back). */
    private fun current() = host.childFragmentManager.primaryNavigationFragment!!

    /** Waits for the detail's pager to show the opened timer. */
    @Suppress("UNCHECKED_CAST")
    private fun detail() {
        val pager = whenReady { (current() as TimerDetailFragment).requireView().findViewById<ViewPager2>(R.id.viewPager) }
        val adapter = pager.adapter as FastAdapter<TimerListItemDelegate>
        whenReady { adapter.getItem(pager.currentItem)?.timerEntity?.takeIf { it.id == timer.id } }
    }

    /** The opened timer's page as drawn, once [shows] holds for its item and view (the pager moved to it). */
    @Suppress("UNCHECKED_CAST")
    private fun page(shows: (TimerListItemDelegate, TimerDelegateView) -> Boolean): Pair<TimerListItemDelegate, TimerDelegateView> {
        var shown: Pair<TimerListItemDelegate, TimerDelegateView>? = null
        // In steps of a second: the changed page's animation ends, a ticking countdown reads the clock again.
        idleUntil(Duration.ofSeconds(1)) {
            val pager = (current() as TimerDetailFragment).requireView().findViewById<ViewPager2>(R.id.viewPager)
            val adapter = pager.adapter as FastAdapter<TimerListItemDelegate>
            pager.setCurrentItem(adapter.getPosition(timer.id), false)
            pager.measure(1080, 1920)
            pager.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
            val item = adapter.getItem(pager.currentItem)!!
            val view = pager.findViewWithTag<TimerDelegateView>("image${pager.currentItem}")
            shows(item, view).also { if (it) shown = item to view }
        }
        return shown!!
    }

    /** The style screen opened from the detail, its list on the [category]'s styles; gives the screen and the row of style [id]. */
    private fun styleRow(category: Int, id: Long) = styleRow(category) { (it as? TimerStyleItem)?.frame?.timerId == id }

    /** The style screen opened from the detail, its list on the [category]'s styles; gives the screen and the first row [isRow] holds for. */
    private fun styleRow(category: Int, isRow: (Any?) -> Boolean): Pair<TimerStyleFragment, View> {
        detail()
        current().requireView().findViewById<View>(R.id.btnTimerDetailStyle).performClick()
        val style = whenReady { current() as? TimerStyleFragment }
        // The timer's own style is marked, so no category is picked yet.
        val categories = style.requireView().findViewById<RecyclerView>(R.id.listTimerStyleCategories)
        whenReady { categories.measure(1080, 200); categories.layout(0, 0, 1080, 200); categories.findViewHolderForAdapterPosition(category) }!!
            .itemView.performClick()
        val list = style.requireView().findViewById<RecyclerView>(R.id.listTimerStyles)
        // The server's style (after the own-picture and example entries).
        val position = whenReady {
            list.measure(1080, 400); list.layout(0, 0, 1080, 400)
            (0 until list.adapter!!.itemCount).firstOrNull { isRow((list.adapter as FastAdapter<*>).getItem(it)) }
        }
        return style to whenReady { list.findViewHolderForAdapterPosition(position) }!!.itemView
    }

    @Test
    fun eachTapOnTheCountdownStepsToTheNextFormatKeptAndShown() {
        detail()
        for (step in 1..2) {
            page { _, _ -> true }.second.countdownTextView!!.performClick()
            val stored = whenReady { runBlocking { timers.getById(timer.id) }!!.takeIf { it.format == (timer.format + step) % 4 } }
            page { _, view -> view.countdownTextView!!.text.toString() == TimerFormatter.formatTimerDefault(app, stored, false, 2) }
        }
    }

    @Test
    fun aServedStyleChosenOnTheStyleScreenIsSavedOnTheTimerAndShownOnItsPage() {
        val (style, row) = styleRow(0, 1L)
        row.performClick()
        whenReady { style.getViewModel().selectedStyle.value?.takeIf { it.timerId == 1L } }
        style.requireView().findViewById<View>(R.id.btnTimerStyleSave).performClick()

        whenReady { runBlocking { timers.getById(timer.id) }!!.takeIf { it.styleId == 1L } }
        // The style's archive, fetched from the stored address and unpacked: its countdown colour on the timer's page.
        val (item, view) = page { item, _ -> item.timerEntity.styleId == 1L }
        val config = JSONObject(File(item.timerDetail.background.parentFile, "bg.json").readText())
        assertEquals(Color.parseColor(config.getJSONObject("countdownRect").getString("fontColor")), view.countdownTextView!!.currentTextColor)
    }

    @Test
    fun aTapOnTheOwnPictureEntryPicksAPictureThatBecomesTheChosenStyle() {
        val (style, row) = styleRow(0) { it is TimerStyleDeviceItem }
        row.performClick()
        val activity = style.requireActivity()
        val picked = Uri.fromFile(File(app.filesDir, "picked.jpg"))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))

        assertEquals(picked.toString(), whenReady { style.getViewModel().selectedStyle.value?.takeIf { it.timerId == Long.MIN_VALUE } }.configUrl)
    }

    @Test
    fun aProStyleTappedByAUserNotProAndLeftUnpaidIsNotSaved() {
        val (style, row) = styleRow(1, 3L)
        row.performClick()
        val activity = style.requireActivity()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        style.requireView().findViewById<View>(R.id.btnTimerStyleSave).performClick()

        whenReady { current() as? TimerDetailFragment }
        assertEquals(timer.styleId, runBlocking { timers.getById(timer.id) }!!.styleId)
    }
}
