/*
 * Starts the pro screen directly with the extras the main screen sends, against the server
 * replacement and signed out. One test checks that it lists two products, starting with vip_month,
 * and that going pro asks for sign-in. The other checks that a paid answer alone neither makes the
 * user pro, closes the screen nor sets an OK result.
 */
package com.dornenex.toxx.app.settings

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.Toxx
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ProState
import unnamed.ProVersionItem

/** The pro screen as the main screen starts it (from "cover"), against the server replacement, signed out. */
@RunWith(FirstRunRunner::class)
class ProActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    @Test
    fun showsTheServersProductsAndGoProAsksForSignInWithoutMakingPro() {
        val intent = Intent(app, ProActivity::class.java).putExtra("from", "cover").putExtra("add_more_time", false)
        val pro = Robolectric.buildActivity(ProActivity::class.java, intent).setup().get()
        val versions = pro.binding.listProVersions.adapter!!
        // Idles in rounds of 5 ms, up to 400, until two products show. The count is asserted
        // afterwards, so a timeout fails on the next line.
        repeat(400) { if (versions.itemCount < 2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) } }
        assertEquals(2, versions.itemCount)
        assertEquals("vip_month", (pro.binding.listProVersions.adapter as com.mikepenz.fastadapter.FastAdapter<*>)
            .getItem(0).let { (it as ProVersionItem).entity.id })

        pro.binding.btnProGoPro.performClick()
        val next = shadowOf(pro).nextStartedActivityForResult
        // Request code 302 and AuthActivity show that a signed-out user is sent to sign in first.
        assertEquals(302, next.requestCode)
        assertEquals("com.dornenex.toxx.app.third.auth.AuthActivity", next.intent.component!!.className)
        shadowOf(Looper.getMainLooper()).idle()
        // A null state counts as not pro.
        assertFalse((pro.viewModel.proState.value as ProState?)?.isPro ?: false)
        assertFalse(pro.isFinishing)
    }

    @Test
    fun aPaidAnswerShowsTheDialogButOnlyTheServerMakesPro() {
        val intent = Intent(app, ProActivity::class.java).putExtra("from", "cover").putExtra("add_more_time", false)
        val pro = Robolectric.buildActivity(ProActivity::class.java, intent).setup().get()
        // Calls onActivityResult directly with request 3011 and RESULT_OK, as a paid answer would
        // arrive. The dialog it shows is dismissed, and the looper then runs 100 rounds so any
        // server check finishes before the asserts.
        pro.onActivityResult(3011, android.app.Activity.RESULT_OK, null)
        ShadowDialog.getLatestDialog().dismiss()
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        assertFalse((pro.viewModel.proState.value as ProState?)?.isPro ?: false)
        assertFalse(pro.isFinishing)
        // No OK result is set, so a caller of the pro screen would not treat the purchase as done.
        assertNotEquals(android.app.Activity.RESULT_OK, shadowOf(pro).resultCode)
    }
}
