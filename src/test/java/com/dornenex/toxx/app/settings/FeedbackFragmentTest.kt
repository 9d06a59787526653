package com.dornenex.toxx.app.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.shownView
import com.dornenex.toxx.data.ServedScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The feedback entry of the user tab opens the feedback screen, which sends to the server's feedback endpoint. */
@RunWith(FirstRunRunner::class)
class FeedbackFragmentTest : ServedScreenTest() {
    @Test
    fun feedbackIsSentToTheServerAndAnEmptyTextIsRefused() {
        // Hosted below the content frame, as in the main screen, so snackbars find the content frame.
        val host = hostMainGraph(R.id.dest_user, ownContainer = true)
        host.shownView.findViewById<View>(R.id.viewUserFeedback).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = host.shownView
        val send = view.findViewById<View>(R.id.btnFeedbackSend)
        val text = view.findViewById<EditText>(R.id.editFeedback)

        text.setText("x")
        text.setText("")
        assertFalse(send.isEnabled)
        text.setText("Nice app")
        view.findViewById<EditText>(R.id.editFeedbackContact).setText("me@example.org")
        assertTrue(send.isEnabled)
        send.performClick()
        idleUntil { server.feedback.isNotEmpty() }
        assertEquals(listOf("Nice app" to "me@example.org"), server.feedback.toList())
    }
}
