package com.dornenex.toxx.app.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.data.startServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import toxxserver.ToxxServer

/** The feedback entry of the user tab opens the feedback screen, which sends to the server's feedback endpoint. */
@RunWith(FirstRunRunner::class)
class FeedbackFragmentTest {
    companion object {
        lateinit var server: ToxxServer

        @BeforeClass @JvmStatic
        fun start() {
            server = startServer()
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    @Test
    fun feedbackIsSentToTheServerAndAnEmptyTextIsRefused() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = NavHostFragment()
        val activity = controller.setup().get()
        // Hosted below the content frame, as in the main screen, so snackbars find the content frame.
        val box = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(box)
        activity.supportFragmentManager.beginTransaction().add(box.id, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_main).apply { startDestination = R.id.dest_user }
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.viewUserFeedback).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val send = view.findViewById<View>(R.id.btnFeedbackSend)
        val text = view.findViewById<EditText>(R.id.editFeedback)

        text.setText("x")
        text.setText("")
        assertFalse(send.isEnabled)
        text.setText("Nice app")
        view.findViewById<EditText>(R.id.editFeedbackContact).setText("me@example.org")
        assertTrue(send.isEnabled)
        send.performClick()
        val until = System.currentTimeMillis() + 10_000
        while (server.feedback.isEmpty() && System.currentTimeMillis() < until) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("Nice app" to "me@example.org"), server.feedback.toList())
    }
}
