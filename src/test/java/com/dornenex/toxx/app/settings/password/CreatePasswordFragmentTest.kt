/*
 * Follows the lock-code setup from the user tab. With no code stored, the lock entry navigates to
 * the create-password screen, whose digit keys are clicked by index. A first code followed by a
 * different one shows the retry hint and stores nothing. A four-digit code entered twice is stored
 * and returns to the user tab, and a freshly built PasswordActivity then stays open to ask for it.
 */
package com.dornenex.toxx.app.settings.password

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.shownView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.readSummer

/** The lock-code entry of the user tab opens the code setup; a code entered twice locks the app. */
@RunWith(FirstRunRunner::class)
class CreatePasswordFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aCodeEnteredTwiceIsStoredAndTheGateAsksForIt() {
        val host = hostMainGraph(R.id.dest_user)
        host.shownView.findViewById<android.view.View>(R.id.layoutUserPassword).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dest_create_password, host.navController.currentDestination!!.id)
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // `keys[d]` is the key for digit d, so the lists below read as the digits typed.
        val keys = view.findViewById<PasswordDigitsView>(R.id.viewCreatePasswordPanel).binding.digits
        val hint = view.findViewById<TextView>(R.id.textCreatePasswordHint)

        // Eight clicks: 1234 as the code, then 5678 as the confirmation, which does not match.
        for (d in listOf(1, 2, 3, 4, 5, 6, 7, 8)) keys[d].performClick()
        assertEquals(app.getString(R.string.password_input_again_failed), hint.text.toString())
        assertNull(app.readSummer())
        // The same four digits twice, 1234 then 1234, which match and get stored.
        for (d in listOf(1, 2, 3, 4, 1, 2, 3, 4)) keys[d].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1234", app.readSummer())
        assertEquals(R.id.dest_user, host.navController.currentDestination!!.id)
        // A stored code keeps the gate activity from finishing at once.
        assertFalse(Robolectric.buildActivity(PasswordActivity::class.java).setup().get().isFinishing)
    }
}
