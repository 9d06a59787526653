package com.dornenex.toxx.app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.whenReady
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.FontListItem
import unnamed.PreferenceUtils
import com.dornenex.toxx.data.appRetrofit
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The font settings, opened from the settings screen's font entry in the main nav graph. */
@RunWith(FirstRunRunner::class)
class FontSettingsFragmentTest {

    private val host = hostMainGraph(R.id.dest_settings)
    private val activity = host.requireActivity()

    /** The settings' font entry tapped; gives the font list once it holds the system font and the server's two. */
    @Suppress("UNCHECKED_CAST")
    private fun openFonts(): RecyclerView {
        whenReady { host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<View>(R.id.viewSettingsFont) }.performClick()
        val fonts = whenReady { host.childFragmentManager.primaryNavigationFragment as? FontSettingsFragment }
        val list = fonts.requireView().findViewById<RecyclerView>(R.id.listFontSettingsFonts)
        val adapter = list.adapter as FastAdapter<FontListItem>
        whenReady { (0 until adapter.itemCount).takeIf { it.count() == 3 } }
        return list
    }

    private fun RecyclerView.row(position: Int) = whenReady { findViewHolderForAdapterPosition(position) }!!.itemView

    private fun RecyclerView.font(position: Int) = ((adapter as FastAdapter<*>).getItem(position) as FontListItem).item

    @Test
    fun theFontEntryOfTheSettingsListsTheServersFonts() {
        val list = openFonts()
        // The system font first, then the server's, each with its name.
        val names = (0 until 3).map { list.row(it).findViewById<TextView>(R.id.textFontItemName).text.toString() }
        assertEquals(listOf(activity.getString(R.string.work_font_system), "Round", "Brush"), names)
    }

    @Test
    fun aDownloadedFontIsRemovedWithItsDeleteButton() {
        val url = openFonts().font(1).fontUrl!!
        val preferences = PreferenceUtils.getPreferences(activity)
        val frames = RepositoryModule.provideFrameRepository(Dispatchers.IO, { it }, activity.application,
            appRetrofit(activity.application, preferences), preferences, DatabaseModule.provideEphemeralDatabase(activity.application)) { null }
        runBlocking { frames.getFontFile(url) }
        host.navController.navigateUp()

        openFonts().row(1).findViewById<View>(R.id.btnFontItemDelete).performClick()
        whenReady { frames.hasFont(url).takeIf { !it } }
    }
}
