package com.dornenex.toxx.app.explorer

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.data.startServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import toxxserver.ToxxServer

/** The explorer tab, injected by the app's graph inside the nav graph's dest_explorer, lists the server's entries. */
@RunWith(FirstRunRunner::class)
class ExplorerListFragmentTest {
    companion object {
        lateinit var server: ToxxServer

        @BeforeClass @JvmStatic
        fun start() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /** Shows the explorer tab as the main screen's nav graph does and waits until [done]. */
    private fun showTab(done: (RecyclerView) -> Boolean): RecyclerView {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        graph.startDestination = R.id.dest_explorer
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()
        val list = host.childFragmentManager.primaryNavigationFragment!!.requireView() as RecyclerView
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(list)) break
            Thread.sleep(10)
        }
        return list
    }

    @Test
    fun theTabListsTheServersEntriesAndTheAnswerBookOpensFromIt() {
        val list = showTab { it.childCount == 2 }
        assertEquals(2, list.childCount)

        // The server's second entry is of type 3, the answer book.
        val navController = Navigation.findNavController(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dest_explorer_answer, navController.currentDestination!!.id)
    }

    @Test
    fun withoutTheServerTheTabStaysEmptyAndSaysWhy() {
        server.stop()
        try {
            val list = showTab { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(0, list.childCount)
            assertNotNull(ShadowToast.getTextOfLatestToast())
        } finally {
            server = startServer()
        }
    }
}
