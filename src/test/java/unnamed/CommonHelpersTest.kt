/*
 * Checks three helpers. observeEvent hands an Event's content to a single observer, once, so a
 * later observer and a re-posted event see nothing. recreateFile leaves an empty file and creates
 * any missing parent folders. PreferenceUtils.getStringOrElse returns the stored channel rather
 * than the fallback.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.fragment.app.FragmentActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonHelpersTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun eventReachesOnlyTheFirstObserverOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = MutableLiveData<Event<String>>()
        val seen = mutableListOf<String>()
        activity.observeEvent(events) { seen += "first:$it" }
        // The first observer receives "saved".
        events.value = Event("saved")
        // This observer is added after the event's content has already been handled.
        activity.observeEvent(events) { seen += "second:$it" }
        // Re-posting the same Event reaches both observers, but neither of them gets the content
        // again.
        events.value = events.value
        assertEquals(listOf("first:saved"), seen)
    }

    @Test
    fun recreateFileEmptiesAnOldFileAndMakesMissingFolders() {
        val old = folder.newFile("old.json").apply { writeText("{}") }
        assertEquals(0L, old.recreateFile().length())
        // Both diaries and diaries/1 are missing here; recreateFile creates them.
        val nested = java.io.File(folder.root, "diaries/1/meta_data.json").recreateFile()
        assertTrue(nested.isFile)
    }

    @Test
    fun storedChannelWinsOverTheComputedOne() {
        val prefs = PreferenceUtils.getPreferences(ApplicationProvider.getApplicationContext())
        assertEquals("googleplay", PreferenceUtils.getStringOrElse(prefs, "channel") { "googleplay" })
        // The second, different fallback is ignored, because "googleplay" is already stored.
        assertEquals("googleplay", PreferenceUtils.getStringOrElse(prefs, "channel") { "other" })
    }
}
