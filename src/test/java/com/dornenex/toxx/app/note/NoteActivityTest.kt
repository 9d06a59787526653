package com.dornenex.toxx.app.note

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.TextSticker
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.app.list.idleUntil
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import kotlin.math.roundToInt
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.jvm.internal.Ref
import unnamed.EditOperation
import unnamed.NoteBackground
import unnamed.NoteDrawView
import unnamed.NoteLayer
import unnamed.NoteStickerEntity
import unnamed.NoteTextView
import unnamed.PreferenceUtils
import unnamed.ProductInfo
import unnamed.StickerView2
import unnamed.StickerView3
import unnamed.TintableStickerView

/** The note editor as the home screen's create-note button opens it (IntentNavigator.createNoteIntent, request 202). */
@RunWith(FirstRunRunner::class)
class NoteActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun close() = WorkManagerImpl.setDelegate(null)

    /** Lets the main looper's clock run on (frames, posted work) while the IO threads work. */
    private fun waitUntil(done: () -> Boolean) = idleUntil(Duration.ofMillis(20), done)

    private fun openEditor(): Pair<AppCompatActivity, NoteActivity> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = NavHostFragment.create(R.xml.nav_main)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, nav).commitNow()
        idle()
        val home = (nav.childFragmentManager.fragments.single() as HomeFragment).requireView()
        home.findViewById<View>(R.id.btnCreate).performClick()
        home.findViewById<View>(R.id.btnCreateNote).performClick()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(202, started.requestCode)
        return host to Robolectric.buildActivity(NoteActivity::class.java, started.intent).setup().visible().get()
    }

    private fun NoteActivity.stickers() = binding.viewWorkSticker.children.mapNotNull { (it as? StickerView2)?.sticker }.toList()

    /** The sticker panel's [category] picked and its first sticker tapped: it is placed on the note. */
    private fun NoteActivity.placeSticker(category: Int): DrawableSticker {
        binding.viewSticker.performClick()
        val panel = binding.layoutBelowMenu.getChildAt(0) as StickerView3
        waitUntil { panel.binding.listCategory.findViewHolderForAdapterPosition(category) != null }
        panel.binding.listCategory.findViewHolderForAdapterPosition(category)!!.itemView.performClick()
        waitUntil {
            panel.stickerAdapter.currentList == panel.categoryAdapter.currentList[category].stickers && panel.binding.list.findViewHolderForAdapterPosition(0) != null
        }
        assertEquals(listOf("Cats", "Shapes"), panel.categoryAdapter.currentList.map { it.name })
        panel.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { stickers().any { it.getTag(R.id.tag_note_sticker) != null } }
        // Back closes the panel; the placed sticker, still selected, gets its tint or transparency panel.
        onBackPressedDispatcher.onBackPressed()
        waitUntil { binding.layoutBelowMenu.childCount == 0 && binding.layoutAboveMenu.childCount == 1 }
        return stickers().single { it.getTag(R.id.tag_note_sticker) != null } as DrawableSticker
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the Done button's capture of the drawing needs real pixels
    fun aNoteWithAServerBackgroundAStickerAStrokeAndATextIsSavedQueuedForUploadAndOpensTheSaveScreen() {
        // Queued work stays queued: nothing runs it here.
        val configuration = Configuration.Builder().setExecutor(Executor { }).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        PreferenceUtils.putBoolean(app, "pref_cloud_backup", true)
        val (host, editor) = openEditor()

        // The background panel's first category (Paper), its free Plain background.
        editor.binding.viewBackground.performClick()
        val backgrounds = (editor.binding.layoutBelowMenu.getChildAt(0) as NoteBackgroundView).binding.listView
        waitUntil { backgrounds.findViewHolderForAdapterPosition(0) != null }
        backgrounds.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { editor.viewModel.settingLiveData.value != null }
        // The blank page is laid on the page's next frame (a pre-draw task).
        editor.binding.imageWorkBackgroundTop.viewTreeObserver.dispatchOnPreDraw()
        waitUntil { editor.binding.btnSave.isEnabled && editor.binding.imageWorkBackgroundTop.drawable != null }
        assertEquals(11L, editor.viewModel.settingLiveData.value!!.id)

        // The sticker panel lists the server's categories; the first one's sticker, tapped, is placed from its archive.
        val sticker = editor.placeSticker(0)
        assertEquals(1L, (sticker.getTag(R.id.tag_note_sticker) as NoteStickerEntity).stickerId)
        assertTrue(editor.binding.layoutAboveMenu.getChildAt(0) is NoteTransparencyView)

        // The brush panel's first brush (the served picture brush) tapped, a stroke drawn, the draw panel's Done pressed:
        // the panel captures the drawing and adds it.
        editor.binding.viewBrush.performClick()
        val brushes = (editor.binding.layoutBelowMenu.getChildAt(0) as NoteBrushView).binding.listView
        waitUntil { brushes.findViewHolderForAdapterPosition(0) != null }
        brushes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { editor.binding.layoutAboveMenu.getChildAt(0) is NoteDrawView }
        val draw = editor.binding.layoutAboveMenu.getChildAt(0) as NoteDrawView
        waitUntil { draw.binding.drawView.width > 0 }
        val time = SystemClock.uptimeMillis()
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f)) {
            draw.binding.drawView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at, at, 0))
        }
        draw.binding.btnComplete.performClick()
        waitUntil { editor.stickers().any { it.getTag(R.id.tag_note_brush_detail) != null } }

        editor.binding.viewText.performClick()
        waitUntil { editor.binding.layoutAboveMenu.getChildAt(0) is NoteTextView }
        val text = editor.binding.layoutAboveMenu.getChildAt(0) as NoteTextView
        text.binding.edit.setText("Hello")
        text.binding.btnComplete.performClick()
        waitUntil { editor.stickers().any { it is TextSticker } }

        while (shadowOf(host).nextStartedActivity != null) Unit // the editor's own start, seen above
        editor.binding.btnSave.performClick()
        var saveScreen: android.content.Intent? = null
        waitUntil { shadowOf(editor).nextStartedActivity?.also { saveScreen = it } != null }
        assertEquals("com.dornenex.toxx.app.work.save.SaveActivity", saveScreen!!.component!!.className)
        val id = saveScreen!!.getLongExtra("diary_id", 0L)
        // On disk: the chosen background, the sticker's and the drawing's pictures and the text, bottom first.
        val note = JSONObject(File(app.filesDir, "notes/$id/note.json").readText())
        assertEquals(11L, note.getJSONObject("background").getLong("backgroundId"))
        val layers = note.getJSONArray("layers").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
        assertEquals(listOf("image", "image", "text"), layers.map { it.getString("layer_type") })
        assertTrue(layers.take(2).all { File(app.filesDir, "notes/$id/images/" + it.getString("imageContent")).isFile })
        assertEquals("Hello", layers[2].getString("text"))
        // The text placed 0.4 of the page wide keeps its one line's shape: on the page, wider than tall.
        val (left, top, right, bottom) = layers[2].getJSONArray("position").let { p -> (0..3).map { p.getDouble(it) } }
        val page = editor.binding.viewWorkSticker
        assertTrue(top > 0 && bottom < 1 && (bottom - top) * page.height < (right - left) * page.width)
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload_diaries").get().size)
        assertTrue(editor.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the slices cut from real pixels
    fun aRepeatingBackgroundWhoseRepeatStartsAtTheTopShowsItsPages() {
        val editor = openEditor().second
        val background = NoteBackground(99L, EditOperation.DuplicateOp(0f, 0.5f), "Lines", null, ProductInfo.DEFAULT)
        editor.showBackground(Ref.ObjectRef(), background, Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888))
        assertEquals(200, (editor.binding.layoutWorkBackgroundMiddle.getChildAt(0) as ImageView).drawable.intrinsicHeight)
        assertEquals(200, (editor.binding.imageWorkBackgroundBottom.drawable as BitmapDrawable).bitmap.height)
    }

    @Test
    fun aSingleColourStickerIsTintedMadeSeeThroughMovedAndDeleted() {
        val editor = openEditor().second
        // The second category (Shapes) holds single-colour stickers: closing the panel opens the tint panel.
        val sticker = editor.placeSticker(1)
        assertTrue(sticker.tintable)
        val panel = editor.binding.layoutAboveMenu.getChildAt(0) as TintableStickerView
        waitUntil { panel.binding.listColor.findViewHolderForAdapterPosition(0) != null }
        panel.binding.listColor.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(Color.parseColor("#FFCC00"), sticker.tint)
        panel.binding.viewTransparency.binding.slider.value = 0.5f
        assertEquals(128, sticker.drawable.alpha)

        // Dragged by 100 px, then its delete icon tapped: it leaves the note.
        val view = editor.binding.viewWorkSticker.children.single() as StickerView2
        val before = sticker.mappedCenterPoint
        val time = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 50f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, before.x + dx, before.y, 0))
        }
        assertEquals(before.x + 100f, sticker.mappedCenterPoint.x, 0.5f)
        editor.imageStickerActions[0].iconEvent.onActionUp(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(editor.stickers().isEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the text measured by its font, not one px a character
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

        val controller = Robolectric.buildActivity(NoteActivity::class.java, started!!.intent).create().start().postCreate(null).resume()
        val editor = controller.get()
        // The frame's layers handed over, its blank page laid on the page's next frame (a pre-draw task); the page has
        // its height only then.
        waitUntil { editor.viewModel.pagesFlow.value != null && editor.binding.viewWorkSticker.visibility == View.VISIBLE }
        controller.visible()
        editor.binding.imageWorkBackgroundTop.viewTreeObserver.dispatchOnPreDraw()
        val texts = {
            editor.binding.viewWorkSticker.children.mapNotNull { ((it as? StickerView2)?.sticker as? TextSticker)?.text }.toList()
        }
        waitUntil { texts() == listOf("Today") }
        assertEquals(1L, editor.viewModel.settingLiveData.value!!.id)
        // Its centre where the frame puts it (0.05 to 0.12 of the page's height), drawn and saved: not at the page's top edge.
        val centre = editor.stickers().single().mappedCenterPoint.y / editor.binding.viewWorkSticker.height
        val saved = (editor.buildSnapshot().layers.single() as NoteLayer.NoteTextLayer).rect.centerY()
        assertEquals(listOf(85, 85), listOf(centre, saved).map { (it * 1000).roundToInt() })
        // Its whole box within the frame's text box (so on the page), drawn and saved; it was drawn in a box 135 px tall,
        // [0.100, -0.032, 0.900, 0.202], above the page.
        val page = editor.binding.viewWorkSticker
        val drawn = editor.stickers().single().run { RectF(0f, 0f, width.toFloat(), height.toFloat()).also { matrix.mapRect(it) } }
            .run { RectF(left / page.width, top / page.height, right / page.width, bottom / page.height) }
        val savedBox = (editor.buildSnapshot().layers.single() as NoteLayer.NoteTextLayer).rect
        for (box in listOf(drawn, savedBox)) assertTrue("$box", RectF(0.099f, 0.049f, 0.901f, 0.121f).contains(box))
    }
}
