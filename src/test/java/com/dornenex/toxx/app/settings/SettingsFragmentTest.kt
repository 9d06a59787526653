/*
 * Opens screens from the user tab of the main nav graph and checks where their entries lead. Each
 * test hosts the graph at the user tab, clicks one entry, idles the main looper and works on the
 * fragment shown last. Outgoing links are read from the next activity the host activity started:
 * the in-app WebViewActivity, with the address in its "url" extra. No backend is involved, so the
 * class does not extend ServedScreenTest.
 */
package com.dornenex.toxx.app.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The screens the user tab opens, hosted in the main nav graph as the main screen does. */
@RunWith(FirstRunRunner::class)
class SettingsFragmentTest {
    private lateinit var activity: AppCompatActivity
    private lateinit var host: NavHostFragment

    /**
     * The last fragment in the host's child manager is the one on top after a navigation.
     */
    private fun current(): Fragment = host.childFragmentManager.fragments.last()

    private fun openFromUserTab(entry: Int): Fragment {
        host = hostMainGraph(R.id.dest_user)
        // Kept so that the queue of activities this activity started can be read after a click.
        activity = host.requireActivity() as AppCompatActivity
        current().requireView().findViewById<View>(entry).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return current()
    }

    @Test
    fun settingsOpenTheTermsInTheInAppBrowserAndGoBack() {
        val view = openFromUserTab(R.id.viewUserSettingsClick).requireView()

        view.findViewById<View>(R.id.viewSettingsTos).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.dornenex.toxx.app.base.ui.WebViewActivity", started.component!!.className)
        assertEquals("https://www.app.example/user-protocol.html", started.getStringExtra("url"))

        // The back area pops the settings screen, so after idling the user tab is on top again.
        view.findViewById<View>(R.id.viewSettingsBackClickArea).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(current() is UserFragment)
    }

    @Test
    fun followUsFallsBackToTheWebPageWithoutTheSocialApp() {
        // With `checkActivities` on, Robolectric only starts intents that resolve to a known
        // activity. No social app is installed, so its intent fails and the screen falls back to
        // the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val view = openFromUserTab(R.id.viewUserFollow).requireView()

        view.findViewById<View>(R.id.imageTwitter).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.dornenex.toxx.app.base.ui.WebViewActivity", started.component!!.className)
        assertEquals("https://twitter.com/app_example", started.getStringExtra("url"))
    }
}
