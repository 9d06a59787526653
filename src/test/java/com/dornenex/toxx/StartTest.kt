package com.dornenex.toxx

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.dornenex.toxx.app.base.ui.PpTosDialog
import com.dornenex.toxx.app.launch.LaunchActivity
import com.dornenex.toxx.app.settings.password.PasswordActivity
import com.dornenex.toxx.data.worker.di.DaggerAwareWorkerFactory
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PpTosCallback
import unnamed.PreferenceUtils
import unnamed.TryToRefreshUserProperty
import unnamed.saveSummer

/** The program as Android starts it: Toxx from the manifest, the splash, then the code gate. */
@RunWith(FirstRunRunner::class)
class StartTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    private fun nextScreen() = shadowOf(app).nextStartedActivity

    @Test
    fun theSplashLeadsThroughTheCodeGate() {
        assertTrue(app.dataProvider.get() is TryToRefreshUserProperty)
        assertEquals("unknown", app.channel)
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        assertTrue(workManager.configuration.workerFactory is DaggerAwareWorkerFactory)

        app.saveSummer("1234")
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val gateIntent = nextScreen()
        assertEquals(PasswordActivity::class.java.name, gateIntent.component!!.className)
        val gate = Robolectric.buildActivity(PasswordActivity::class.java, gateIntent).setup().get()
        assertFalse(gate.isFinishing)
        assertNull(nextScreen())

        app.saveSummer(null)
        assertTrue(Robolectric.buildActivity(PasswordActivity::class.java, gateIntent).setup().get().isFinishing)
        assertEquals("com.dornenex.toxx.ui.MainActivity", nextScreen().component!!.className)
    }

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
        assertFalse(app.startupHelper.initialized)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnPpTosAccept).performClick()
        assertTrue(app.startupHelper.initialized)
        assertTrue(PreferenceUtils.getBoolean(app, "init_analytics_on_create", false))
        assertEquals(listOf("confirm"), host.answers)
    }
}
