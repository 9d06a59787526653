/*
 * Checks the launch screen's tagline. With nothing stored under pref_launch_page_words it shows
 * the default string resource, and once a tagline is stored there it shows that one. Each read
 * builds a fresh binding and view model over the same ConfigRepoImpl, so only the preference
 * differs between the two reads.
 */
package com.dornenex.toxx.app.launch

import android.app.Application
import android.content.Context
import android.os.Looper
import android.widget.ScrollView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.R
import com.dornenex.toxx.data.appRetrofit
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ActivityLaunchBinding
import unnamed.ConfigRepoImpl
import unnamed.GetLaunchPage
import unnamed.HomeAdMapper
import unnamed.LaunchPageMapper
import unnamed.LaunchViewModel
import unnamed.UserAdMapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashTaglineTest {

    @Test
    fun theSplashShowsAKeptTaglineElseTheDefaultText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val repo = ConfigRepoImpl(preferences, appRetrofit(app, preferences), LaunchPageMapper(), HomeAdMapper(), UserAdMapper())

        // Dispatchers.Unconfined lets the use case start on the calling thread. Idling the main
        // looper then lets pending main-thread work reach the observer before the text is read.
        fun splashText(): CharSequence {
            val binding = ActivityLaunchBinding(ScrollView(app), TextView(app))
            LaunchViewModel(GetLaunchPage(Dispatchers.Unconfined, repo)).launchPage
                .observeForever { TaglineUpdater(binding).invoke(it) }
            shadowOf(Looper.getMainLooper()).idle()
            return binding.textLaunch.text
        }

        assertEquals(app.getString(R.string.launch_default_text), splashText())
        // commit() writes synchronously, so the second read already finds the stored set.
        preferences.edit().putStringSet("pref_launch_page_words", setOf("Write it down.")).commit()
        assertEquals("Write it down.", splashText())
    }
}
