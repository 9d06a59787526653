package com.dornenex.toxx.app.note

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.xiaopo.flying.sticker.TextSticker
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.HomeFragment
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.EditOperation
import unnamed.NoteBackground
import unnamed.ProductInfo
import unnamed.StickerView2

/** The note editor as the home screen's create-note button opens it (IntentNavigator.createNoteIntent, request 202). */
@RunWith(FirstRunRunner::class)
class NoteActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper's clock run on (frames, posted work) while the IO threads work. */
    private fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun aNoteMadeFromHomeIsSavedToDiskAndOpensTheSaveScreen() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostFragment.create(R.xml.nav_main)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
        idle()
        val home = (nav.childFragmentManager.fragments.single() as HomeFragment).requireView()
        home.findViewById<View>(R.id.btnCreate).performClick()
        home.findViewById<View>(R.id.btnCreateNote).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(202, started.requestCode)

        val editor = Robolectric.buildActivity(NoteActivity::class.java, started.intent).setup().get()
        // The background panel's choice: the server's plain paper (no image, a blank page).
        editor.viewModel.setSetting(NoteBackground(11L, EditOperation.EmptyOp, "Plain", null, ProductInfo.DEFAULT))
        idle()
        // The blank page is laid on the page's next frame (a pre-draw task).
        editor.binding.imageWorkBackgroundTop.viewTreeObserver.dispatchOnPreDraw()
        waitUntil { editor.binding.btnSave.isEnabled && editor.binding.imageWorkBackgroundTop.drawable != null }
        idle()
        while (shadowOf(host).nextStartedActivity != null) Unit // the editor's own start, seen above
        editor.binding.btnSave.performClick()

        var saveScreen: android.content.Intent? = null
        waitUntil { shadowOf(editor).nextStartedActivity?.also { saveScreen = it } != null }
        assertEquals("com.dornenex.toxx.app.work.save.SaveActivity", saveScreen!!.component!!.className)
        val id = saveScreen!!.getLongExtra("diary_id", 0L)
        assertTrue(File(app.filesDir, "notes/$id/note.json").isFile)
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aFramePickedInTheFrameListOpensTheEditorWithItsText() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = NoteFrameListFragment().apply { arguments = bundleOf("category_id" to -1L) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        val frames = list.requireView().findViewById<RecyclerView>(R.id.list)
        // The first category is picked by itself; its first frame ("Line", free) is tapped.
        waitUntil { (frames.adapter?.itemCount ?: 0) > 0 && frames.findViewHolderForAdapterPosition(0) != null }
        frames.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        var started: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        waitUntil { shadowOf(host).nextStartedActivityForResult?.also { started = it } != null }
        assertEquals(1L, started!!.intent.getLongExtra("initial_frame_id", 0L))

        val editor = Robolectric.buildActivity(NoteActivity::class.java, started!!.intent).setup().get()
        val texts = {
            editor.binding.viewWorkSticker.children.mapNotNull { ((it as? StickerView2)?.sticker as? TextSticker)?.text }.toList()
        }
        waitUntil { texts() == listOf("Today") }
        assertEquals(1L, editor.viewModel.settingLiveData.value!!.id)
    }
}
