/*
 * Each test hosts the main nav graph at dest_explorer, navigates to the answer book, binds the
 * shown view and idles until a condition on that binding holds. The server from ServedScreenTest
 * feeds the book. One test checks that a second visit finds the day's answer already used. The
 * other checks that with the server stopped the book reports an error and hides its open button.
 */
package com.dornenex.toxx.app.explorer.answer

import android.view.View
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.shownView
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.data.startServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import unnamed.FragmentExplorerAnswerBinding

/** The answer book, injected by the app's graph inside the nav graph's dest_explorer_answer. */
@RunWith(FirstRunRunner::class)
class ExplorerAnswerFragmentTest : ServedScreenTest() {
    private fun showBook(done: (FragmentExplorerAnswerBinding) -> Boolean): FragmentExplorerAnswerBinding {
        val host = hostMainGraph(R.id.dest_explorer) { navigate(R.id.dest_explorer_answer) }
        val binding = FragmentExplorerAnswerBinding.bind(host.shownView)
        waitFor(binding, done)
        return binding
    }

    private fun waitFor(binding: FragmentExplorerAnswerBinding, done: (FragmentExplorerAnswerBinding) -> Boolean) =
        idleUntil(Duration.ofMillis(100)) { done(binding) }

    @Test
    fun theOpenedAnswerOfTheDayIsShownAndStaysOpenedForTheDay() {
        // Waits until the open button is enabled and labelled open, the state before the day's
        // answer is taken.
        val book = showBook { it.btnOpen.isEnabled && it.btnOpen.text.toString() == it.root.context.getString(R.string.explorer_answer_open) }
        book.btnOpen.performClick()
        waitFor(book) { it.textContent.visibility == View.VISIBLE }
        // Any of three answers may come back, so the text is checked for membership.
        assertTrue(book.textContent.text.toString() in listOf("Yes.", "Not yet.", "Ask again tomorrow."))
        // Not pro: "open again" stays locked.
        assertEquals(View.VISIBLE, book.imageLockIndicator.visibility)
        assertFalse(book.btnOpen.isEnabled)

        // A fresh visit shows the open-tomorrow message with the button disabled, so the day's use
        // outlives the screen.
        val again = showBook { it.textMessage.visibility == View.VISIBLE }
        assertEquals(again.root.context.getString(R.string.explorer_answer_open_tomorrow), again.textMessage.text.toString())
        assertFalse(again.btnOpen.isEnabled)
    }

    @Test
    fun withoutTheServerTheBookStaysClosedAndSaysWhy() {
        server.stop()
        try {
            val book = showBook { ShadowToast.getTextOfLatestToast() != null }
            assertNotNull(ShadowToast.getTextOfLatestToast())
            assertEquals(View.GONE, book.btnOpen.visibility)
        } finally {
            // The server is started again and put back in the field even when an assertion fails,
            // so whatever runs next finds one running.
            server = startServer()
        }
    }
}
