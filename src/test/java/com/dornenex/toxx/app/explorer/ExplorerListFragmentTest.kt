package com.dornenex.toxx.app.explorer

import android.os.Looper
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.shownView
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.data.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The explorer tab, injected by the app's graph inside the nav graph's dest_explorer, lists the server's entries. */
@RunWith(FirstRunRunner::class)
class ExplorerListFragmentTest : ServedScreenTest() {
    /** Shows the explorer tab as the main screen's nav graph does and waits until [done]. */
    private fun showTab(done: (RecyclerView) -> Boolean): RecyclerView {
        val list = hostMainGraph(R.id.dest_explorer).shownView as RecyclerView
        idleUntil { done(list) }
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
