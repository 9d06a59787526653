package com.dornenex.toxx.app.note

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.os.Looper
import android.text.Layout
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bykv.vk.openvk.TTVfSdk
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.app.list.goldShop
import com.dornenex.toxx.app.work.save.SaveActivity
import com.dornenex.toxx.data.ServedScreenTest
import com.dornenex.toxx.data.repositories.RepositoryModule
import com.dornenex.toxx.ui.MainActivity
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BonusShopAdapter
import unnamed.EditOperation
import unnamed.ImageSource
import unnamed.NoteBackground
import unnamed.NoteContent
import unnamed.NoteLayer
import unnamed.NoteTextFontEntity
import unnamed.NoteTextView
import unnamed.PreferenceUtils
import unnamed.ProductInfo
import unnamed.StickerView2

/**
 * The note editor's draft, its leave-without-saving question, a saved note reopened and its locked backgrounds (a rewarded ad's,
 * the gold shop's), each from where the app opens the editor, against the server replacement.
 */
@RunWith(FirstRunRunner::class)
class NoteLifecycleTest : ServedScreenTest() {

    private val app = ApplicationProvider.getApplicationContext<Toxx>()
    private val plain = NoteBackground(11L, EditOperation.EmptyOp, "Plain", null, ProductInfo.DEFAULT)

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!runCatching(done).getOrDefault(false)) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /** The main screen's home, once its start-up (MainViewModel's init: the draft looked for) is done. */
    private fun home(): Pair<AppCompatActivity, HomeFragment> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostFragment.create(R.xml.nav_main)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val home = nav.childFragmentManager.fragments.single() as HomeFragment
        waitUntil { home.homeViewModel.homeBannersData.value != null }
        return host to home
    }

    /** The editor as home's create-note button opens it (request 202). */
    private fun newNote(): ActivityController<NoteActivity> {
        val (host, home) = home()
        home.requireView().findViewById<View>(R.id.btnCreate).performClick()
        home.requireView().findViewById<View>(R.id.btnCreateNote).performClick()
        // Home's start-up work stops here: on a loaded machine its "no draft, clear it" could land after this editor's draft.
        home.homeViewModel.viewModelScope.cancel()
        // Shown, so that the page has its size: a sticker's place is kept as fractions of it.
        return Robolectric.buildActivity(NoteActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().visible()
    }

    /** A new note on the server's plain paper with a typed text. */
    private fun newNoteWithText(text: String): ActivityController<NoteActivity> {
        val editor = newNote()
        val screen = editor.get()
        screen.viewModel.setSetting(plain)
        screen.binding.viewText.performClick()
        waitUntil { screen.binding.layoutAboveMenu.getChildAt(0) is NoteTextView }
        val panel = screen.binding.layoutAboveMenu.getChildAt(0) as NoteTextView
        panel.binding.edit.setText(text)
        panel.binding.btnComplete.performClick()
        waitUntil { texts(screen) == listOf(text) }
        return editor
    }

    /** The editor [intent] opens on a saved note: its plain page is laid on the page's next frame (a pre-draw task), its layers put back after it. */
    private fun reopen(intent: Intent): NoteActivity {
        val editor = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().visible().get()
        waitUntil { editor.viewModel.settingLiveData.value != null }
        editor.binding.imageWorkBackgroundTop.viewTreeObserver.dispatchOnPreDraw()
        return editor
    }

    private fun stickers(screen: NoteActivity) =
        (0 until screen.binding.viewWorkSticker.childCount).mapNotNull { (screen.binding.viewWorkSticker.getChildAt(it) as? StickerView2)?.sticker }

    private fun texts(screen: NoteActivity) = stickers(screen).filterIsInstance<TextSticker>().map { it.text.toString() }

    private fun hasDraft() = PreferenceUtils.getPreferences(app).contains("pref_cache_note_id")

    @Test
    fun aDraftLeftInTheEditorOpensAgainAtTheNextStart() {
        val left = newNoteWithText("Draft")
        // Laid out first: the draft keeps each sticker's place as fractions of the page, which has its height only once the
        // background's page is shown (at a later frame); paused before, the place was 0/0 and note.json came out empty.
        waitUntil { left.get().binding.viewWorkSticker.height > 0 && stickers(left.get()).all { it.getCurrentWidth() > 0f } }
        left.pause()
        waitUntil { hasDraft() && File(app.filesDir, "cache_note/note.json").readText().contains("Draft") }

        // The next start: the main screen finds the draft and opens the editor on it (note id 0).
        val (host, _) = home()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(202, started.requestCode)
        val editor = reopen(started.intent)
        waitUntil { texts(editor) == listOf("Draft") }
        assertEquals(11L, editor.viewModel.settingLiveData.value!!.id)
    }

    @Test
    fun backWithUnsavedWorkAsksAndConfirmingLeavesWithoutSaving() {
        val screen = newNoteWithText("Unsaved").pause().resume().get()
        waitUntil { hasDraft() }

        screen.onBackPressedDispatcher.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.work_exit_alert_desp), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(screen.isFinishing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The dropped draft and the editor closed.
        waitUntil { screen.isFinishing && !hasDraft() }
        assertTrue(File(app.filesDir, "notes").list().isNullOrEmpty())
    }

    @Test
    fun theSaveScreensEditOpensTheNoteWithItsBackgroundTextAndSticker() {
        val notes = RepositoryModule.provideNoteCache(app, PreferenceUtils.getPreferences(app), dagger.Lazy { null })
        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val content = NoteContent(plain, listOf(
            NoteLayer.NoteTextLayer("Saved", RectF(0.1f, 0.1f, 0.5f, 0.2f), NoteTextFontEntity.EMPTY, Color.BLACK, 14, 0f, 1f,
                Layout.Alignment.ALIGN_NORMAL, false, 0f, 0),
            NoteLayer.NoteImageLayer(RectF(0.5f, 0.5f, 0.7f, 0.6f), ImageSource.BitmapImage(picture), 0f, 1f, false, 0, false)), 1)
        val id = runBlocking { notes.saveNewNote(content, picture, -1L); notes.loadAllNotes().single().id }
        val save = Robolectric.buildActivity(SaveActivity::class.java, Intent(app, SaveActivity::class.java).putExtra("diary_id", id)).setup().get()
        waitUntil { save.binding.btnSaveFavorite.isEnabled }

        save.binding.viewWorkEditClickArea.performClick()
        val started = shadowOf(save).nextStartedActivityForResult
        assertEquals(202, started.requestCode)
        val editor = reopen(started.intent)
        waitUntil { stickers(editor).size == 2 }
        assertEquals(listOf("Saved"), texts(editor))
        assertEquals(1, stickers(editor).filterIsInstance<DrawableSticker>().size)
        assertEquals(11L, editor.viewModel.settingLiveData.value!!.id)
        // Each put back where it was saved, as fractions of the page: the text's centre, the picture's drawn place (and shape).
        val page = editor.binding.viewWorkSticker
        val (text, image) = stickers(editor).sortedBy { it is DrawableSticker }.map { s ->
            RectF(0f, 0f, s.width.toFloat(), s.height.toFloat()).also { s.matrix.mapRect(it) }
                .run { listOf(left / page.width, top / page.height, right / page.width, bottom / page.height).map { Math.round(it * 100) / 100f } }
        }
        assertEquals(0.15f, (text[1] + text[3]) / 2, 0.01f)
        assertEquals(listOf(0.5f, 0.5f, 0.7f, 0.6f), image)
        // Opened, not changed: back leaves at once.
        editor.onBackPressedDispatcher.onBackPressed()
        assertTrue(editor.isFinishing)
    }

    @Test
    fun aBackgroundThatAnAdUnlocksIsUsedOnlyOnceTheAdRewards() {
        val screen = newNote().get()
        screen.binding.viewBackground.performClick()
        val panel = screen.binding.layoutBelowMenu.getChildAt(0) as NoteBackgroundView
        val list = panel.binding.listView
        // The server's paper: Plain (free) and Lines (locked, unlocked by a rewarded ad).
        waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The ad stand-in has no ad: no reward, the note keeps no background, Lines stays locked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("20001", ShadowToast.getTextOfLatestToast())
        assertNull(screen.viewModel.settingLiveData.value)
        assertTrue((panel.backgroundListener.currentList!![1] as NoteBackground).product.locked)

        TTVfSdk.setTestAnswer(true)
        try {
            list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
            waitUntil { screen.viewModel.settingLiveData.value?.id == 12L }
        } finally {
            TTVfSdk.setTestAnswer(false)
        }
        // Unlocked on the device: the panel lists it unlocked.
        waitUntil { !(panel.backgroundListener.currentList!![1] as NoteBackground).product.locked }
    }

    @Test
    fun aBackgroundRedeemedWithGoldInTheBonusShopIsUnlockedInTheEditor() {
        server.gold = 20
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shop = main.goldShop(20)
        shop.findViewById<RecyclerView>(R.id.listCategory).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The shop's note backgrounds: the editor's Dots for 20 gold, redeemed once confirmed.
        val items = shop.findViewById<RecyclerView>(R.id.list)
        waitUntil { items.findViewHolderForAdapterPosition(0) is BonusShopAdapter.BonusViewHolder }
        (items.findViewHolderForAdapterPosition(0) as BonusShopAdapter.BonusViewHolder).binding.button.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { server.gold == 0 }

        val screen = newNote().get()
        screen.binding.viewBackground.performClick()
        val panel = screen.binding.layoutBelowMenu.getChildAt(0) as NoteBackgroundView
        waitUntil { panel.binding.listCategory.findViewHolderForAdapterPosition(1) != null }
        panel.binding.listCategory.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { panel.binding.listView.findViewHolderForAdapterPosition(1) != null && panel.selectedCategory?.categoryId == 2L }
        panel.binding.listView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { screen.viewModel.settingLiveData.value?.id == 22L }
    }
}
