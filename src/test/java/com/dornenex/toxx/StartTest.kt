/*
 * Each test builds activities through Robolectric and pumps the main looper so posted and delayed
 * work runs, then checks which screen came next. nextScreen takes one intent at a time from the
 * shadow application's record of started activities. The tests cover the launch screen's timed
 * hand-off, the main screen's tabs and results, the paywall for a signed-in user, and the consent
 * dialog.
 */
package com.dornenex.toxx

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.app.base.ui.PpTosDialog
import com.dornenex.toxx.app.launch.LaunchActivity
import com.dornenex.toxx.app.settings.password.PasswordActivity
import com.dornenex.toxx.app.third.auth.AuthActivity
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.data.worker.di.DaggerAwareWorkerFactory
import com.dornenex.toxx.ui.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.AuthorizeLogIn
import unnamed.CategoryCoverEntity
import unnamed.PpTosCallback
import unnamed.PreferenceUtils
import unnamed.TryToRefreshUserProperty
import unnamed.UserProfile
import unnamed.saveSummer

/** The program as Android starts it: Toxx from the manifest, the splash, the code gate, then the main screen. */
@RunWith(FirstRunRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    /**
     * Returns null when nothing has been started since the last call, and removes what it returns.
     */
    private fun nextScreen() = shadowOf(app).nextStartedActivity

    @Test
    fun theSplashLeadsThroughTheCodeGate() {
        // Before any screen runs, the application object already carries its data provider,
        // channel and the work manager's worker factory.
        assertTrue(app.dataProvider.get() is TryToRefreshUserProperty)
        assertEquals("unknown", app.channel)
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        assertTrue(workManager.configuration.workerFactory is DaggerAwareWorkerFactory)

        // With a value stored through saveSummer, the launch screen's hand-off goes to the code
        // gate. The hand-off runs here by advancing the looper 2 seconds.
        app.saveSummer("1234")
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val gateIntent = nextScreen()
        assertEquals(PasswordActivity::class.java.name, gateIntent.component!!.className)
        val gate = Robolectric.buildActivity(PasswordActivity::class.java, gateIntent).setup().get()
        assertFalse(gate.isFinishing)
        // While the value is stored, the gate stays open and starts nothing further.
        assertNull(nextScreen())

        app.saveSummer(null)
        // With the value cleared, a gate built again from the same intent finishes at once and
        // starts the main screen.
        assertTrue(Robolectric.buildActivity(PasswordActivity::class.java, gateIntent).setup().get().isFinishing)
        assertEquals(MainActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun leavingTheSplashBeforeItEndsOpensNoScreen() {
        // The launch screen is destroyed before its wait elapses, so its delayed hand-off must
        // start nothing.
        Robolectric.buildActivity(LaunchActivity::class.java).setup().pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(nextScreen())
    }

    @Test
    fun theMainScreenOpensOnHomeAsksForConsentAndSwitchesTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = main.binding.nav.binding
        assertEquals(R.id.dest_home, main.navController.currentDestination!!.id)
        assertTrue(tabs.diaryView.isSelected)
        assertTrue(main.supportFragmentManager.fragments.any { it is PpTosDialog })

        tabs.timerView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.dest_timer_list, main.navController.currentDestination!!.id)
        assertTrue(tabs.timerView.isSelected && !tabs.diaryView.isSelected)

        // A diary saved into a category (request 202) away from home opens that category.
        runBlocking { RepositoryModule.provideCategoryRepository(app).saveCategory(7L, 1, "Trips",
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), CategoryCoverEntity(3L, 2L, "u", "u", Color.RED), 0, false) }
        // receiveResult finds the request code through this same intent, so the one instance
        // serves both the start and the result. An action alone is enough because Robolectric
        // records the start without resolving an activity.
        val editor = Intent("edit")
        main.startActivityForResult(editor, 202)
        shadowOf(main).receiveResult(editor, Activity.RESULT_OK, Intent().putExtra("category_id", 7L))
        shadowOf(Looper.getMainLooper()).idle()
        // The result's category_id, 7, matches the category saved above, and the main screen
        // navigates to dest_category with it as argument.
        assertEquals(R.id.dest_category, main.navController.currentDestination!!.id)
        assertEquals(7L, main.navController.currentBackStackEntry!!.arguments!!.getLong("category_id"))
    }

    @Test
    fun aLaterStartSendsAUserWhoIsNotProToThePaywallAndAfterThePurchaseToThePull() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Signs in through the auth screen's view model, then sets the consent and analytics flags
        // as a later start finds them.
        runBlocking { auth.viewModel.authorizeLogIn(AuthorizeLogIn.LogInRequest(2, UserProfile("7", "Ann", null, "QQ"))) }
        PreferenceUtils.putBoolean(app, "pp_tos_dialog_shown", true)
        PreferenceUtils.putBoolean(app, "init_analytics_on_create", true)
        val network = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network the INTERNET capability, so the main screen sees a connection.
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, online)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(main).nextStartedActivityForResult
        assertEquals(301, next.requestCode)
        assertEquals("com.dornenex.toxx.app.settings.ProActivity", next.intent.component!!.className)
        assertEquals("cover", next.intent.getStringExtra("from"))

        // The purchase done, the signed-in user goes straight to the pull dialog, not to a second sign-in.
        shadowOf(main).receiveResult(next.intent, Activity.RESULT_OK, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Answering the paywall with RESULT_OK starts no further activity. The pull dialog appears
        // instead, found among the fragments by its class name.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertTrue(main.supportFragmentManager.fragments.any { it.javaClass.name == "unnamed.PullDiaryDialogFragment" })
    }

    /**
     * Hosts the consent dialog and records each callback in call order, so a test sees which one
     * ran and how often.
     */
    class ConsentHost : AppCompatActivity(), PpTosCallback {
        val answers = mutableListOf<String>()
        override fun onConfirm() { answers += "confirm" }
        override fun onCancel() { answers += "cancel" }
    }

    @Test
    fun acceptingTheTermsStartsTheSdksNowAndAtLaterStarts() {
        val host = Robolectric.buildActivity(ConsentHost::class.java).setup().get()
        PpTosDialog().show(host.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // Showing the dialog alone does not start the SDKs. Accepting starts them, stores the
        // init_analytics_on_create flag and reports confirm to the host exactly once.
        assertFalse(app.startupHelper.initialized)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPpTosAccept).performClick()
        assertTrue(app.startupHelper.initialized)
        assertTrue(PreferenceUtils.getBoolean(app, "init_analytics_on_create", false))
        assertEquals(listOf("confirm"), host.answers)
    }
}
