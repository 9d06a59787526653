package com.dornenex.toxx.app.list

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.bonus.BonusFragment
import com.dornenex.toxx.ui.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.HomeBannerAdapter

/**
 * Runs the main looper (each round [step] on, else what is due now) until [done] holds: the loads hop to the IO
 * threads and back. Bounded by the wall clock, 60 s, not by a count of rounds, so a slow machine only waits longer.
 * A [done] that throws (a file still being written, a view not there yet) counts as not done.
 */
fun idleUntil(step: Duration? = null, done: () -> Boolean) {
    val end = System.nanoTime() + 60_000_000_000L
    while (true) {
        step?.let { shadowOf(Looper.getMainLooper()).idleFor(it) } ?: shadowOf(Looper.getMainLooper()).idle()
        val failure = runCatching { if (done()) return }.exceptionOrNull()
        if (System.nanoTime() > end) throw AssertionError("not reached in 60 s", failure)
        Thread.sleep(10)
    }
}

/**
 * The main nav graph from [start] in a nav host of a themed activity, as the main screen hosts it, the looper idled
 * ([first] is asked of its nav controller before). [ownContainer]: the host sits in a frame below the content view,
 * as in the main screen, where snackbars find the content frame.
 */
fun hostMainGraph(start: Int, ownContainer: Boolean = false, first: NavController.() -> Unit = {}): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
    val host = NavHostFragment()
    val container = if (ownContainer) FrameLayout(activity).apply { id = View.generateViewId(); activity.setContentView(this) }.id
        else android.R.id.content
    activity.supportFragmentManager.beginTransaction().add(container, host).commitNow()
    host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_main).apply { startDestination = start }
    host.navController.first()
    shadowOf(Looper.getMainLooper()).idle()
    return host
}

/** The view of the screen a nav host shows. */
val NavHostFragment.shownView: View get() = childFragmentManager.primaryNavigationFragment!!.requireView()

/** Taps a slot (R.id.image1/image2) of the home banners once the server's two banners are bound. */
fun MainActivity.openHomeBanner(slot: Int) {
    val home = findViewById<RecyclerView>(R.id.listHomeContent)
    @Suppress("UNCHECKED_CAST")
    val adapter = home.adapter as FastAdapter<GenericItem>
    var position = -1
    idleUntil {
        position = (0 until adapter.itemCount).firstOrNull { (adapter.getItem(it) as? HomeBannerAdapter)?.banners?.size == 2 } ?: -1
        position >= 0 && home.findViewHolderForAdapterPosition(position) != null
    }
    home.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(slot).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The bonus screen from home's banner of type 5, once it shows [gold], and its gold shop opened; answers the shop. */
fun MainActivity.goldShop(gold: Int): View {
    openHomeBanner(R.id.image2)
    val bonus = screen<BonusFragment>().requireView()
    idleUntil { bonus.findViewById<TextView>(R.id.textBonus).text.toString() == gold.toString() }
    bonus.findViewById<View>(R.id.btnShop).performClick()
    shadowOf(Looper.getMainLooper()).idle()
    return bonus.findViewById<ViewGroup>(R.id.container).getChildAt(0)
}

/** The screen the main nav host shows. */
inline fun <reified T : Fragment> MainActivity.screen(): T =
    supportFragmentManager.findFragmentById(R.id.viewMainFragmentContainer)!!.childFragmentManager.primaryNavigationFragment as T

/** What [get] gives once it gives something, the main looper run meanwhile as [idleUntil] runs it. */
fun <T> whenReady(get: () -> T?): T {
    var value: T? = null
    idleUntil { get().also { value = it } != null }
    return value!!
}

/** The note editor as home's create-note button starts it (IntentNavigator.createNoteIntent, request 202), not yet set up. */
fun noteEditorFromHome(): org.robolectric.android.controller.ActivityController<com.dornenex.toxx.app.note.NoteActivity> {
    val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    val nav = NavHostFragment.create(R.xml.nav_main)
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
    shadowOf(Looper.getMainLooper()).idle()
    val home = (nav.childFragmentManager.fragments.single() as HomeFragment).requireView()
    home.findViewById<View>(R.id.btnCreate).performClick()
    home.findViewById<View>(R.id.btnCreateNote).performClick()
    return Robolectric.buildActivity(com.dornenex.toxx.app.note.NoteActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent)
}
