/*
 * Checks the user tab as a signed-out user sees it, hosted through the main nav graph against the
 * served backend. One test taps sign-in and reads the activity that was started. It then saves a
 * diary through the repository reached from the activity's MainViewModel and reruns the count, so
 * that the tab's labels change. The other test stores a lock code with `saveSummer` before showing
 * the tab and turns it off through the lock entry.
 */
package com.dornenex.toxx.app.settings

import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.shownView
import com.dornenex.toxx.data.ServedScreenTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.Article
import unnamed.MainViewModel
import unnamed.invoke
import unnamed.readSummer
import unnamed.saveSummer

/** The user tab, injected by the app's graph at dest_user of the nav graph, as a signed-out user sees it. */
@RunWith(FirstRunRunner::class)
class UserFragmentTest : ServedScreenTest() {
    /**
     * Set by showTab; the tests use it to read started activities and the stored code.
     */
    private lateinit var activity: AppCompatActivity

    /** Shows the user tab as the main screen's nav graph does. */
    private fun showTab(): View {
        val host = hostMainGraph(R.id.dest_user)
        activity = host.requireActivity() as AppCompatActivity
        return host.shownView
    }

    @Test
    fun signedOutTheTabOffersSignInAndShowsTheCountsOfTheDiaries() {
        val view = showTab()

        // Signed out, the username label is hidden.
        assertEquals(View.GONE, view.findViewById<View>(R.id.textUserUsername).visibility)
        view.findViewById<View>(R.id.btnUserSignIn).performClick()
        assertEquals("com.dornenex.toxx.app.third.auth.AuthActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)

        // The main screen's view model counts the stored diaries and their characters.
        val updateUserData = ViewModelProvider(activity)[MainViewModel::class.java].updateUserData.get()
        runBlocking {
            // One empty article with a 4 by 4 bitmap. Afterwards the diary count reads 1 and the
            // word count reads 12, the same as this call's last argument.
            updateUserData.repo.saveDiary(Article(emptyList()), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), -1L, 12L)
            updateUserData()
        }
        // The recount's result reaches the labels only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", view.findViewById<TextView>(R.id.textUserDiaryCountValue).text.toString())
        assertEquals("12", view.findViewById<TextView>(R.id.textUserWordCountValue).text.toString())
    }

    @Test
    fun theLockEntryTurnsAStoredCodeOffAndItsIconFollows() {
        // A code stored before the tab is built makes the lock icon start selected.
        ApplicationProvider.getApplicationContext<Application>().saveSummer("1234")
        val view = showTab()
        val lockIcon = view.findViewById<View>(R.id.imageUserPasswordLock)
        assertTrue(lockIcon.isSelected)

        // With a code already stored, the click clears it on the spot rather than opening the code
        // setup, and the icon deselects to match.
        view.findViewById<View>(R.id.layoutUserPassword).performClick()
        assertNull(activity.readSummer())
        assertFalse(lockIcon.isSelected)
    }
}
