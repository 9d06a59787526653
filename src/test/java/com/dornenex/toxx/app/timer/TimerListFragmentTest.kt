/*
 * Hosts the timer list in a NavHostFragment with the app's navigation graph, starting at the timer
 * destination, and checks it against the seeded database. The init block attaches the host, idles
 * the main looper and keeps the list fragment and its RecyclerView for every test. items reads the
 * FastAdapter's items, and itemsWhen polls them until a condition holds, because the view model's
 * results arrive from background threads. clickInRow scrolls a row into view before clicking one
 * of its child views. The tests cover pinning, grid view, deletion with confirmation and
 * navigation to the editor.
 */
package com.dornenex.toxx.app.timer

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.timer.list.TimerListFragment
import com.dornenex.toxx.data.db.DatabaseModule
import com.mikepenz.fastadapter.FastAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CountdownTimerItem
import unnamed.GridTimerItem
import unnamed.TimerEntityItem
import unnamed.TimerPinAdapter

/** The timer list tab, hosted in the app's nav graph with the app's Dagger graph, over the seeded database. */
@RunWith(FirstRunRunner::class)
class TimerListFragmentTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val list: RecyclerView
    private val fragment: TimerListFragment

    /**
     * commitNow attaches the host at once, so its navController can take the graph immediately.
     */
    init {
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        // The graph's start (home) is another tab: the timer tab is started as the bar starts it.
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_main)
            .apply { startDestination = R.id.dest_timer }
        // Idling runs the navigation transaction. After it the host holds exactly one child, the
        // list fragment, and single() fails otherwise.
        shadowOf(Looper.getMainLooper()).idle()
        fragment = host.childFragmentManager.fragments.single() as TimerListFragment
        list = fragment.requireView().findViewById(R.id.listTimerList)
    }

    @Suppress("UNCHECKED_CAST")
    private fun items() = (list.adapter as FastAdapter<TimerEntityItem<*>>).let { a -> (0 until a.itemCount).map { a.getItem(it)!! } }

    /** The items once [done] holds for them (the view model's work hops to the IO threads and back). */
    private fun itemsWhen(done: (List<TimerEntityItem<*>>) -> Boolean): List<TimerEntityItem<*>> {
        // Each of up to 300 rounds idles the main looper so posted results reach the adapter,
        // checks done, then sleeps 10 ms. The wait therefore lasts about three seconds plus idle
        // time before it fails with the names currently shown.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            items().takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("items are ${items().map { it.timer.name }}")
    }

    private fun clickInRow(position: Int, id: Int) {
        // Scrolling and then idling lets the RecyclerView lay out the row. Without a laid-out row,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(id).performClick()
    }

    @Test
    fun theListShowsTheSeededTimersAndPinsOneFromItsRow() {
        val items = itemsWhen { it.size == 4 }
        // Names are compared as sets, so the order of the seeded timers does not matter here.
        assertEquals(
            listOf(R.string.timer_example_next_year, R.string.timer_example_new_year,
                R.string.timer_example_installed, R.string.timer_example_swipe).map(activity::getString).toSet(),
            items.map { it.timer.name }.toSet()
        )
        // The first is the pinned card, the others list rows (list view is the default).
        assertEquals(TimerPinAdapter::class.java, items[0].javaClass)
        // distinct collapses the three rows' classes. A single CountdownTimerItem entry means
        // every row after the pinned card is a list row.
        assertEquals(listOf(CountdownTimerItem::class.java), items.drop(1).map { it.javaClass }.distinct())

        // Pinning the last row (position 3) is expected to move that timer to position 0 as the
        // pinned card.
        val last = items.last().timer.id
        clickInRow(3, R.id.viewTimerItemPin)
        // The wait ends when the last row's timer has become the first item and is shown as a
        // TimerPinAdapter. Only then is the database read on the IO dispatcher for its requireSync
        // flag.
        itemsWhen { it.first().timer.id == last && it.first() is TimerPinAdapter }
        // The pinned timer stays marked for sync.
        assertEquals(true, runBlocking(Dispatchers.IO) { DatabaseModule.provideEternalDatabase(activity).dao.getTimer(last)!! }.requireSync)
    }

    @Test
    fun theViewButtonTurnsTheRowsIntoGridCells() {
        itemsWhen { it.size == 4 }
        // The view button switches the layout. The wait ends once every item after the pinned card
        // is a GridTimerItem, and the button's content description should then match the grid-view
        // string.
        fragment.requireView().findViewById<android.view.View>(R.id.btnView).performClick()
        // The pinned card stays; the rest become grid cells, two to a line.
        val items = itemsWhen { it.drop(1).all { item -> item is GridTimerItem } }
        assertEquals(TimerPinAdapter::class.java, items[0].javaClass)
        assertEquals(activity.getString(R.string.timer_grid_view),
            fragment.requireView().findViewById<android.view.View>(R.id.btnView).contentDescription)
    }

    @Test
    fun aRowIsDeletedOnceTheDeletionIsConfirmed() {
        // The third timer's id is captured before the delete, so the wait can check that this
        // exact timer is gone, not only that one row fewer is shown.
        val gone = itemsWhen { it.size == 4 }[2].timer.id
        clickInRow(2, R.id.viewTimerItemDelete)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        itemsWhen { it.size == 3 && it.none { item -> item.timer.id == gone } }
    }

    @Test
    fun theCreateButtonOpensTheEditorForANewTimer() {
        fragment.requireView().findViewById<android.view.View>(R.id.btnCreateTimer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val entry = NavHostFragment.findNavController(fragment).currentBackStackEntry!!
        assertEquals(R.id.dest_timer_edit, entry.destination.id)
        // getLong with a default of -1 separates a missing argument from the id 0 that the create
        // button passes for a new timer.
        assertEquals(0L, entry.arguments!!.getLong("id", -1))
    }
}
