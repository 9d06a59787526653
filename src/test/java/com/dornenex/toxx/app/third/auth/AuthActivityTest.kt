/*
 * Exercises the sign-in activity against the served backend, with UMShareAPI given a test answer
 * for the QQ authorisation. signInWithQq taps QQ and polls the main looper until the activity
 * finishes, then returns the view model's user. The reset after each test clears the answer and
 * destroys the activity, so nothing carries into the next test.
 */
package com.dornenex.toxx.app.third.auth

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.data.ServedScreenTest
import com.umeng.socialize.UMShareAPI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserProfile

/** The sign-in screen: QQ through UMShare, then the app's log-in on the server, which keeps the account. */
@RunWith(FirstRunRunner::class)
class AuthActivityTest : ServedScreenTest() {
    private val controller = Robolectric.buildActivity(AuthActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun reset() {
        // Clears the QQ test answer so that a later test does not receive it.
        UMShareAPI.setTestAnswer(null)
        controller.pause().stop().destroy()
    }

    /** Taps QQ and lets the log-in run; answers the signed-in user (GetUser). */
    private fun signInWithQq(): UserProfile? {
        // `observeForever` keeps the LiveData active, so its value updates even though no screen
        // observes it.
        val user = activity.viewModel.user.also { it.observeForever {} }
        activity.binding.viewAuthQqClickArea.performClick()
        // At most 300 rounds of idle plus a 10 ms sleep, about three seconds, stopping early once
        // the activity finishes.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(10)
        }
        return user.value as UserProfile?
    }

    @Test
    fun aQqSignInSignsTheUserIn() {
        UMShareAPI.setTestAnswer(mapOf("uid" to "7", "name" to "Ann", "iconurl" to "http://a/i.png"))
        val user = signInWithQq()!!
        assertEquals(listOf("7", "Ann", "QQ"), listOf(user.id, user.name, user.signInFrom))
        // The backend holds exactly one account, named from the test answer.
        assertEquals(listOf("Ann"), server.accounts.values.toList())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aCancelledSignInSignsNobodyIn() {
        // With no test answer set, the loop runs all 300 rounds, no user is set and the activity
        // stays open.
        assertNull(signInWithQq())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withoutConsentItIsAskedFirstAndAgreeingStartsTheSdks() {
        // Idling brings up the consent dialog; agreeing to it marks the app's `startupHelper` as
        // initialised.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOptionsAgree).performClick()
        assertTrue((activity.application as Toxx).startupHelper.initialized)
    }
}
