package com.dornenex.toxx.app.list

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.ui.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import org.robolectric.Shadows.shadowOf
import unnamed.HomeBannerAdapter

/** Runs the main looper until [done] holds (the loads hop to the IO threads and back). */
fun idleUntil(done: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("not reached")
}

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

/** The screen the main nav host shows. */
inline fun <reified T : Fragment> MainActivity.screen(): T =
    supportFragmentManager.findFragmentById(R.id.viewMainFragmentContainer)!!.childFragmentManager.primaryNavigationFragment as T
