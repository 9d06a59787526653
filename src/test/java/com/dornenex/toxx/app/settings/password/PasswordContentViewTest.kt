/*
 * Wires a PasswordDigitsView keypad to a PasswordContentView by hand, with no nav graph or
 * backend, and records the content view's match callbacks in order. The keypad forwards each digit
 * and each delete to the content view, which compares the digits against the code given to
 * `startConfirming`.
 */
package com.dornenex.toxx.app.settings.password

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The plain Application replaces the app's own class for this view-only test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordContentViewTest {
    @Test
    fun theStoredCodeOpensAndAnotherIsRefused() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val keypad = PasswordDigitsView(activity, null)
        val content = PasswordContentView(activity, null)
        val events = mutableListOf<String>()
        content.listener = object : PasswordContentView.Listener {
            override fun onPasswordEntered(password: String) {}
            override fun onPasswordMatched(password: String) { events += "matched $password" }
            override fun onPasswordMismatched() { events += "mismatched" }
        }
        keypad.listener = object : PasswordDigitsView.Listener {
            override fun onDigitEntered(digit: String) = content.appendDigit(digit)
            override fun onDeleteClicked() = content.deleteDigit()
        }
        // `startConfirming` sets the expected code; the four 9s below then give one mismatch.
        content.startConfirming("1234")

        for (digit in listOf(9, 9, 9, 9)) keypad.binding.digits[digit].performClick()
        // Confirming is restarted before the second attempt. A 5 typed and then deleted leaves
        // only 1234 counted, so exactly one match for 1234 is recorded.
        content.startConfirming("1234")
        keypad.binding.digits[5].performClick()
        keypad.binding.deleteButton.performClick()
        for (digit in listOf(1, 2, 3, 4)) keypad.binding.digits[digit].performClick()

        assertEquals(listOf("mismatched", "matched 1234"), events)
    }
}
