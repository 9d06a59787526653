/*
 * Robolectric tests drive the note editor's background, brush and draw panels by clicking through
 * them. They poll the main looper until asynchronous results arrive. Each test opens a fresh
 * editor and opens a panel from the editor's menu. The background and brush panels show up as the
 * first child of layoutBelowMenu, and the draw panel as the first child of layoutAboveMenu. The
 * tests then check the view model's setting, the draw view's strokes or the drawn pixels. Every
 * wait goes through waitUntil, so lists and brushes loaded from the server can arrive before
 * anything is asserted.
 */
package com.dornenex.toxx.app.note

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.list.HomeFragment
import com.imendon.cococam.library.draw.DrawView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.BrushDetail
import unnamed.ColorItem
import unnamed.NoteDrawView
import unnamed.NoteViewModel

/** The note editor's background, brush and draw panels, the editor opened from home's create-note button. */
@RunWith(FirstRunRunner::class)
class NotePanelsTest {
    /**
     * Idles the main looper in 20 ms slices and sleeps 5 ms so other threads can progress, until
     * done returns true or 60 s pass, which throws; an exception thrown by done is not caught
     * here.
     */
    private fun waitUntil(done: () -> Boolean) {
        // Generous: a brush's archive comes from the server on another thread.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Made visible so the page and the draw view are measured and laid out, since the draw tests
     * wait for a non-zero width.
     */
    private fun openEditor(): NoteActivity = com.dornenex.toxx.app.list.noteEditorFromHome().setup().visible().get()

    @Test
    fun aBackgroundPickedInTheBackgroundPanelBecomesTheNotesBackground() {
        val editor = openEditor()
        editor.binding.viewBackground.performClick()
        val panel = editor.binding.layoutBelowMenu.getChildAt(0) as NoteBackgroundView
        // The server's first category (Paper): Plain (free) and Lines (locked, ad).
        waitUntil { panel.binding.listView.findViewHolderForAdapterPosition(0) != null }
        assertEquals(2, panel.binding.listView.adapter!!.itemCount)
        panel.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The pick is applied asynchronously, so the setting is polled until it is set; 11 is the
        // id expected for Plain.
        waitUntil { editor.viewModel.settingLiveData.value != null }
        assertEquals(11L, editor.viewModel.settingLiveData.value!!.id)
    }

    @Test
    fun theBackgroundAndBrushPanelsCloseButtonsCloseThem() {
        val editor = openEditor()
        editor.binding.viewBackground.performClick()
        (editor.binding.layoutBelowMenu.getChildAt(0) as NoteBackgroundView).binding.buttonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the looper runs, closing removes the panel and leaves layoutBelowMenu empty, and
        // the brush panel is then checked the same way in the same slot.
        assertEquals(0, editor.binding.layoutBelowMenu.childCount)
        editor.binding.viewBrush.performClick()
        (editor.binding.layoutBelowMenu.getChildAt(0) as NoteBrushView).binding.buttonClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, editor.binding.layoutBelowMenu.childCount)
    }

    @Test
    fun aStrokeDrawnWithTheBrushIsKeptWithItsColourAndUndone() {
        val editor = openEditor()
        // What the brush panel posts once a brush is ready: the plain pen.
        editor.viewModel.postEvent(NoteViewModel.NoteEvent.Draw(BrushDetail(1L, -13, emptyList())))
        // The Draw event is handled on the main looper and puts the draw panel in layoutAboveMenu.
        waitUntil { editor.binding.layoutAboveMenu.childCount > 0 }
        val panel = editor.binding.layoutAboveMenu.getChildAt(0) as NoteDrawView
        panel.updateBrushColor(ColorItem(2L, 0xFFFF3B30.toInt()))
        waitUntil { panel.binding.drawView.width > 0 }
        // Undo starts disabled because no stroke exists yet.
        assertFalse(panel.binding.btnUndo.isEnabled)

        stroke(panel.binding.drawView, 50f)
        assertTrue(panel.binding.btnUndo.isEnabled)
        // The stroke is tagged with the brush colour, which the finished drawing carries.
        assertEquals(listOf(2L), panel.binding.drawView.items.map { (it as ColorItem).id })

        panel.binding.btnUndo.performClick()
        // Undoing the only stroke leaves no items, so undo turns off again and redo turns on.
        assertFalse(panel.binding.btnUndo.isEnabled)
        assertTrue(panel.binding.btnRedo.isEnabled)
        assertTrue(panel.binding.drawView.items.isEmpty())
    }

    /**
     * Sends a down, a move and an up, all at one timestamp, along a horizontal line at height y
     * from x 10 to x 200, which passes x 100, where the pixel checks look.
     */
    private fun stroke(view: DrawView, y: Float) {
        val time = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 200f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    /**
     * Renders the draw view into a new ARGB bitmap of its own size and reads one pixel, where 0
     * means nothing opaque was drawn there.
     */
    private fun pixel(view: DrawView, x: Int, y: Int) =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(x, y)

    /**
     * Native graphics mode makes Canvas drawing produce real pixels, which getPixel needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aServedPictureBrushStampsItsPictureInTheChosenColourAndThePanelsEraserClearsIt() {
        val editor = openEditor()
        // The brush panel's brushes as the server lists them: the picture brush (a green dot in its archive), the eraser.
        fun useBrush(position: Int): NoteDrawView {
            editor.binding.viewBrush.performClick()
            val brushes = editor.binding.layoutBelowMenu.getChildAt(0) as NoteBrushView
            waitUntil { brushes.binding.listView.findViewHolderForAdapterPosition(position) != null }
            brushes.binding.listView.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            waitUntil { editor.binding.layoutAboveMenu.childCount > 0 }
            return (editor.binding.layoutAboveMenu.getChildAt(0) as NoteDrawView).also { panel ->
                waitUntil { panel.binding.drawView.width > 0 }
            }
        }
        // The first stroke, at y 50, shows the archive's green before any colour is chosen, and
        // after red is picked the stroke at y 150 comes out red.
        val panel = useBrush(0)
        val drawing = panel.binding.drawView
        stroke(drawing, 50f)
        assertEquals(0xFF34C759.toInt(), pixel(drawing, 100, 50))
        panel.updateBrushColor(ColorItem(2L, 0xFFFF3B30.toInt()))
        stroke(drawing, 150f)
        assertEquals(0xFFFF3B30.toInt(), pixel(drawing, 100, 150))

        editor.binding.viewBrush.performClick()
        // The eraser the brush panel sets, passed over the picture brush's strokes, clears what it covers.
        drawing.drawTool = useBrush(1).binding.drawView.drawTool
        stroke(drawing, 50f)
        assertEquals(0, pixel(drawing, 100, 50))
        // The red stroke at y 150 stays, since the eraser passed only along y 50.
        assertEquals(0xFFFF3B30.toInt(), pixel(drawing, 100, 150))
    }
}
