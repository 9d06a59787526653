package com.dornenex.toxx.app.explorer.words

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.data.startServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Tapping the words entry of the explorer tab opens the words screen, whose everyday page shows the server's sentence. */
@RunWith(FirstRunRunner::class)
class ExplorerWordsFragmentTest {
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) break
            Thread.sleep(10)
        }
    }

    @Test
    fun theWordsEntryOpensTodaysSentence() {
        val server = startServer()
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
            val host = NavHostFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            val graph = host.navController.navInflater.inflate(R.xml.nav_main)
            graph.startDestination = R.id.dest_explorer
            host.navController.graph = graph
            shadowOf(Looper.getMainLooper()).idle()
            val list = host.childFragmentManager.primaryNavigationFragment!!.requireView() as RecyclerView
            idleUntil { list.childCount == 2 }

            // The server's first entry is of type 1, the words.
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { host.navController.currentDestination?.id == R.id.dest_explorer_words }
            val screen = host.childFragmentManager.primaryNavigationFragment as ExplorerWordsFragment
            var text: TextView? = null
            idleUntil {
                text = screen.view?.findViewById(R.id.textContent)
                text?.text?.isNotEmpty() == true
            }
            assertEquals("Every day is a page.", text!!.text.toString())
        } finally {
            server.stop()
        }
    }
}
