/*
 * Checks that text typed in the note editor's text panel, with a server font and colour picked,
 * becomes a text sticker carrying that text, paint colour and tags. The editor is built from
 * IntentNavigator's create-note intent. It is set up but not made visible, so font and colour rows
 * are laid out by hand before they are clicked.
 */
package com.dornenex.toxx.app.note

import android.graphics.Color
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.xiaopo.flying.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.IntentNavigator
import unnamed.NoteTextColor
import unnamed.NoteTextFontEntity
import unnamed.NoteTextView
import unnamed.StickerView2

/** The note editor's text panel, in the editor as the home screen's create-note opens it (IntentNavigator.createNoteIntent). */
@RunWith(FirstRunRunner::class)
class NoteTextViewTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    /**
     * Up to 500 rounds of idling the main looper and then sleeping 10 ms; a check that throws
     * counts as not done, so it can read views that do not exist yet.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun RecyclerView.clickRow(position: Int) {
        // The activity is never shown, so the list has no size and binds no rows; measuring and
        // laying it out at 1080×1920 binds the row before the click.
        measure(1080, 1920)
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aTypedTextWithAServerFontAndColourIsPlacedOnTheNote() {
        val intent = IntentNavigator(dagger.Lazy { null }).createNoteIntent(app, null, -1L, null, 0, 0)
        val screen = Robolectric.buildActivity(NoteActivity::class.java, intent).setup().get()

        screen.binding.viewText.performClick()
        idleUntil { screen.binding.layoutAboveMenu.getChildAt(0) is NoteTextView }
        val panel = screen.binding.layoutAboveMenu.getChildAt(0) as NoteTextView
        panel.binding.edit.setText("Hello")

        panel.binding.btnFont.performClick()
        val fonts = panel.binding.layout.getChildAt(0) as RecyclerView
        idleUntil { fonts.adapter!!.itemCount > 0 }
        fonts.clickRow(0)
        // The chosen font shows as a tag on the edit field, and that tag is what the test waits
        // for.
        idleUntil { panel.binding.edit.getTag(R.id.tag_note_text_font) is NoteTextFontEntity }

        panel.binding.btnColor.performClick()
        val colors = panel.binding.layout.findViewById<RecyclerView>(R.id.listColor)
        // Two colours are expected, and row 1 is the one the asserts match to id 2 and #007AFF.
        idleUntil { colors.adapter!!.itemCount == 2 }
        colors.clickRow(1)
        panel.binding.btnComplete.performClick()

        // A lambda, so each poll reads the sticker views again; singleOrNull keeps the result null
        // until exactly one text sticker exists.
        val sticker = { (0 until screen.binding.viewWorkSticker.childCount)
            .map { (screen.binding.viewWorkSticker.getChildAt(it) as? StickerView2)?.sticker }
            .filterIsInstance<TextSticker>().singleOrNull() }
        idleUntil { sticker() != null }
        val text = sticker()!!
        assertEquals("Hello", text.text)
        assertEquals(Color.parseColor("#007AFF"), text.textPaint.color)
        assertEquals(NoteTextColor(2L, Color.parseColor("#007AFF")), text.getTag(R.id.tag_note_text_color))
        assertEquals(1L, (text.getTag(R.id.tag_note_text_font) as NoteTextFontEntity).id)
    }
}
