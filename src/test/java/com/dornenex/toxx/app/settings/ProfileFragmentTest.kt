package com.dornenex.toxx.app.settings

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.third.auth.AuthActivity
import com.dornenex.toxx.data.startServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import toxxserver.ToxxServer
import unnamed.AuthorizeLogIn
import unnamed.UserProfile

/** The profile screen, reached from the user tab's "more" entry as the main nav graph joins them. */
@RunWith(FirstRunRunner::class)
class ProfileFragmentTest {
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
    fun theProfileOpenedFromTheUserTabShowsTheNickname() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        runBlocking { auth.viewModel.authorizeLogIn(AuthorizeLogIn.LogInRequest(2, UserProfile("7", "Ann", null, "QQ"))) }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.nav_main)
        graph.startDestination = R.id.dest_user
        host.navController.graph = graph
        shadowOf(Looper.getMainLooper()).idle()

        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.btnUserMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.dest_profile, host.navController.currentDestination!!.id)
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment
        assertEquals("Ann", profile.requireView().findViewById<TextView>(R.id.textProfileNickname).text.toString())
        assertEquals("QQ", profile.requireView().findViewById<TextView>(R.id.textProfileSignInInfoDetail).text.toString())
    }
}
