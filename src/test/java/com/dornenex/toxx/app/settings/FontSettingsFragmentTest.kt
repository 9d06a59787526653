package com.dornenex.toxx.app.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.app.list.whenReady
import com.mikepenz.fastadapter.FastAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    private val preferences = PreferenceUtils.getPreferences(activity)
    private val frames = RepositoryModule.provideFrameRepository(Dispatchers.IO, { it }, activity.application,
        appRetrofit(activity.application, preferences), preferences, DatabaseModule.provideEphemeralDatabase(activity.application)) { null }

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

    /** The server's first font downloaded (as an editor's font list downloads it), then the font list opened again; gives its address. */
    private fun openFontsWithTheFirstDownloaded(): Pair<RecyclerView, String> {
        val url = openFonts().font(1).fontUrl!!
        runBlocking { frames.getFontFile(url) }
        host.navController.navigateUp()
        return openFonts() to url
    }

    @Test
    fun aDownloadedFontIsRemovedWithItsDeleteButton() {
        val (list, url) = openFontsWithTheFirstDownloaded()
        list.row(1).findViewById<View>(R.id.btnFontItemDelete).performClick()
        whenReady { frames.hasFont(url).takeIf { !it } }
    }

    /** The selected font swiped away (its delete button) leaves no font chosen: pref_font cleared, its row's selected mark gone. */
    @Test
    fun deletingTheSelectedFontClearsTheChoice() {
        val (list, url) = openFontsWithTheFirstDownloaded()
        val round = (list.adapter as FastAdapter<*>).getItem(1)!!
        list.row(1).findViewById<View>(R.id.layoutFontItemForeground).performClick()
        idleUntil { preferences.getString("pref_font", null) == url && round.isSelected }

        list.row(1).findViewById<View>(R.id.btnFontItemDelete).performClick()
        idleUntil { !frames.hasFont(url) && preferences.getString("pref_font", null) == null }
        assertFalse(round.isSelected)
    }
}
