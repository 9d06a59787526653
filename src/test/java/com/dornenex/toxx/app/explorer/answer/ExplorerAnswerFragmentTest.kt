package com.dornenex.toxx.app.explorer.answer

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.data.startServer
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import toxxserver.ToxxServer
import unnamed.FragmentExplorerAnswerBinding

/** The answer book, injected by the app's graph inside the nav graph's dest_explorer_answer. */
@RunWith(FirstRunRunner::class)
class ExplorerAnswerFragmentTest {
    companion object {
        lateinit var server: ToxxServer

        @BeforeClass @JvmStatic
        fun start() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    private fun showBook(done: (FragmentExplorerAnswerBinding) -> Boolean): FragmentExplorerAnswerBinding {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        graph.startDestination = R.id.dest_explorer
        host.navController.graph = graph
        host.navController.navigate(R.id.dest_explorer_answer)
        shadowOf(Looper.getMainLooper()).idle()
        val binding = FragmentExplorerAnswerBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        waitFor(binding, done)
        return binding
    }

    private fun waitFor(binding: FragmentExplorerAnswerBinding, done: (FragmentExplorerAnswerBinding) -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done(binding)) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theOpenedAnswerOfTheDayIsShownAndStaysOpenedForTheDay() {
        val book = showBook { it.btnOpen.isEnabled && it.btnOpen.text.toString() == it.root.context.getString(R.string.explorer_answer_open) }
        book.btnOpen.performClick()
        waitFor(book) { it.textContent.visibility == View.VISIBLE }
        assertTrue(book.textContent.text.toString() in listOf("Yes.", "Not yet.", "Ask again tomorrow."))
        // Not pro: "open again" stays locked.
        assertEquals(View.VISIBLE, book.imageLockIndicator.visibility)
        assertFalse(book.btnOpen.isEnabled)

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
            server = startServer()
        }
    }
}
