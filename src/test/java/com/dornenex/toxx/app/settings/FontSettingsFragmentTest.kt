package com.dornenex.toxx.app.settings

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.FontListItem

/** The font settings, opened from the settings screen's font entry in the main nav graph. */
@RunWith(FirstRunRunner::class)
class FontSettingsFragmentTest {

    private fun <T> whenReady(get: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching(get).getOrNull()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("not reached")
    }

    @Test
    fun theFontEntryOfTheSettingsListsTheServersFonts() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        host.navController.graph = host.navController.navInflater.inflate(R.xml.nav_main).apply { startDestination = R.id.dest_settings }
        shadowOf(Looper.getMainLooper()).idle()
        host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById<View>(R.id.viewSettingsFont).performClick()
        val fonts = whenReady { host.childFragmentManager.primaryNavigationFragment as? FontSettingsFragment }

        // The system font first, then the server's, each with its name.
        val list = fonts.requireView().findViewById<RecyclerView>(R.id.listFontSettingsFonts)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as FastAdapter<FontListItem>
        whenReady { (0 until adapter.itemCount).map { adapter.getItem(it)!!.item.name }.takeIf { it.size == 3 } }
        val names = (0 until 3).map { whenReady { list.findViewHolderForAdapterPosition(it) }!!.itemView }
            .map { it.findViewById<TextView>(R.id.textFontItemName).text.toString() }
        assertEquals(listOf(activity.getString(R.string.work_font_system), "Round", "Brush"), names)
    }
}
