package com.dornenex.toxx.app.explorer.words

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.shownView
import com.dornenex.toxx.app.list.whenReady
import com.dornenex.toxx.data.ServedScreenTest
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.WordItem

/** Tapping the words entry of the explorer tab opens the words screen, whose everyday page shows the server's sentence; its edit area leads to the submit screen. */
@RunWith(FirstRunRunner::class)
class ExplorerWordsFragmentTest : ServedScreenTest() {
    /** Opens the explorer tab and taps its words entry (the server's first entry, of type 1). */
    private fun openWords(): NavHostFragment {
        // The nav host sits in its own container, as in the main screen, so a snackbar finds the content view above it.
        val host = hostMainGraph(R.id.dest_explorer, ownContainer = true)
        val list = host.shownView as RecyclerView
        idleUntil { list.childCount == 2 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.dest_explorer_words }
        return host
    }

    @Test
    fun theWordsEntryOpensTodaysSentence() {
        val host = openWords()
        val screen = host.childFragmentManager.primaryNavigationFragment as ExplorerWordsFragment
        var text: TextView? = null
        idleUntil {
            text = screen.view?.findViewById(R.id.textContent)
            text?.text?.isNotEmpty() == true
        }
        assertEquals("Every day is a page.", text!!.text.toString())
    }

    /** The everyday page's share opens the share sheet (ShareDialogFragment); QQ gets the page's picture, through the QQ kit (its stand-in). */
    @Test
    fun theEverydayPagesShareGoesToQq() {
        com.tencent.tauth.Tencent.lastShared = null
        val host = openWords()
        val activity = host.requireActivity()
        shadowOf(activity.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mobileqq" })
        fun androidx.fragment.app.Fragment.all(): List<androidx.fragment.app.Fragment> =
            childFragmentManager.fragments.flatMap { listOf(it) + it.all() }
        idleUntil { host.all().filterIsInstance<ExplorerWordsEverydayFragment>().singleOrNull()?.view
            ?.findViewById<TextView>(R.id.textContent)?.text?.isNotEmpty() == true }
        val everyday = host.all().filterIsInstance<ExplorerWordsEverydayFragment>().single()

        everyday.requireView().findViewById<View>(R.id.textViewShare).performClick()
        idleUntil { everyday.all().any { it is unnamed.ShareDialogFragment } }
        val qq = everyday.all().filterIsInstance<unnamed.ShareDialogFragment>().single().requireView()
            .findViewById<View>(R.id.imageShareQq)
        assertEquals(View.VISIBLE, qq.visibility)
        qq.performClick()

        val shared = java.io.File(com.tencent.tauth.Tencent.lastShared!!.getString("imageLocalUrl")!!)
        assertTrue(shared.length() > 0)
        assertEquals(java.io.File(activity.externalCacheDir, "images"), shared.parentFile)
    }

    @Test
    fun aSentenceWrittenInTheEditorReachesTheServer() {
        val host = openWords()
        idleUntil { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(R.id.textContent)?.text?.isNotEmpty() == true }
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.viewEditArea).performClick()
        idleUntil { host.navController.currentDestination?.id == R.id.dest_explorer_words_submit }
        val submit = host.childFragmentManager.primaryNavigationFragment as ExplorerWordsSubmitFragment
        val send = submit.requireView().findViewById<Button>(R.id.btnSend)
        assertFalse(send.isEnabled)
        submit.requireView().findViewById<EditText>(R.id.edit).setText("A line of my own.")
        assertTrue(send.isEnabled)
        send.performClick()
        idleUntil { server.feedback.isNotEmpty() }
        assertEquals(listOf("A line of my own." to "explorer"), server.feedback.toList())
    }

    /** The words screen's characters tab, once its page lists the words of the server's first character. */
    private fun openCharacters(): View {
        val host = openWords()
        val screen = host.childFragmentManager.primaryNavigationFragment as ExplorerWordsFragment
        idleUntil { screen.view?.findViewById<TextView>(R.id.textContent)?.text?.isNotEmpty() == true }
        screen.requireView().findViewById<View>(R.id.textCharacters).performClick()
        var page: View? = null
        idleUntil {
            page = screen.childFragmentManager.fragments.filterIsInstance<ExplorerWordsCharactersFragment>().firstOrNull()?.view
            page?.findViewById<RecyclerView>(R.id.everydayList)?.childCount == 2
        }
        return page!!
    }

    @Test
    fun theCharactersTabListsACategorysWordsAndATapCopiesAFreeOne() {
        val words = openCharacters().findViewById<RecyclerView>(R.id.everydayList)
        // The server's first category ("Words", word type 1: a sentence a row), its first character "Spring".
        val texts = (0 until words.childCount).map { (words.getChildAt(it) as TextView).text.toString() }
        assertEquals(listOf("blossom", "breeze"), texts)
        words.getChildAt(0).performClick()
        val clipboard = words.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("blossom", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /** Scrolling to the end of a character's words (the server's 50 a page) adds its next page below the first. */
    @Test
    fun theNextPageOfACharactersWordsAddsToTheFirst() {
        val page = openCharacters()
        // The second character, "Summer": 51 sentences.
        whenReady { page.findViewById<RecyclerView>(R.id.characterList).getChildAt(1) }.performClick()
        val words = page.findViewById<RecyclerView>(R.id.everydayList)
        val adapter = words.adapter as FastAdapter<*>
        fun texts() = (0 until adapter.itemCount).map { (adapter.getItem(it) as WordItem).model.content }
        idleUntil { "Summer day 1." in texts() }
        words.scrollToPosition(adapter.itemCount - 1)
        idleUntil { "Summer day 51." in texts() }
        assertEquals((1..51).map { "Summer day $it." }, texts())
    }
}
