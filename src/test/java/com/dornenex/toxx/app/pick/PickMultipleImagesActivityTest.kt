/*
 * Checks that images chosen in the multi-image picker come back to the note editor as image
 * stickers. The test fills the fake MediaStore with three PNG rows, each served as an 8x8 PNG
 * stream. It then opens the editor from home, starts the picker from the image button, selects two
 * rows, saves, and feeds the picker's result back to the editor.
 */
package com.dornenex.toxx.app.pick

import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import com.dornenex.toxx.app.list.HomeFragment
import com.dornenex.toxx.app.note.NoteActivity
import com.mikepenz.fastadapter.FastAdapter
import com.xiaopo.flying.sticker.DrawableSticker
import java.io.ByteArrayOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.EditOperation
import unnamed.MultipleImagesItem
import unnamed.NoteBackground
import unnamed.ProductInfo
import unnamed.StickerView2

/** The multi-image picker as the note editor's image button opens it (launcher 2), over MediaStore rows. */
@RunWith(FirstRunRunner::class)
class PickMultipleImagesActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    /**
     * Checks done before idling, so a condition that already holds costs no looper time. It runs
     * up to 300 rounds of 20 ms looper time plus a 5 ms sleep. Unlike the other helpers, an
     * exception from done is not caught and fails the test at once.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theImagesPickedForANoteBecomeItsImageStickers() {
        Robolectric.setupContentProvider(ImagePickActivityTest.MediaProvider::class.java, "media")
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Image i gets date_modified i*10, so image 3 is newest. Each inserted URI's last segment
        // is its id, and the stream is registered under the external_primary images URI with that
        // id.
        for (i in 1..3) {
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_display_name", "$i.png"); put("bucket_id", 1L); put("bucket_display_name", "Camera")
                put("mime_type", "image/png"); put("date_modified", i * 10L)
            })!!
            shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.getContentUri("external_primary"), uri.lastPathSegment)) { png.inputStream() }
        }
        val editor = com.dornenex.toxx.app.list.noteEditorFromHome().setup().get()
        // Gives the note a background before images are added. The looper is then idled so the
        // setting takes effect.
        editor.viewModel.setSetting(NoteBackground(11L, EditOperation.EmptyOp, "Plain", null, ProductInfo.DEFAULT))
        shadowOf(Looper.getMainLooper()).idle()

        editor.binding.viewImage.performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(PickMultipleImagesActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.listPickImage)
        val adapter = list.adapter as FastAdapter<*>
        waitUntil { adapter.itemCount == 3 }
        // The list needs a 1080x1920 measure and layout before its view holders exist to be
        // clicked.
        fun tap(position: Int) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // Newest first: images 3, 2, 1; the first and the last are picked.
        tap(0)
        tap(2)
        // Selection is kept per item: positions 0 and 2 (images 3 and 1) are marked, and position
        // 1 is not.
        assertEquals(listOf(true, false, true), (0 until 3).map { (adapter.getItem(it) as MultipleImagesItem).isSelected })
        picker.findViewById<View>(R.id.btnSave).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result is passed back by hand. The editor should then turn each picked
        // image into one DrawableSticker in the work sticker view.
        shadowOf(editor).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val stickers = { editor.binding.viewWorkSticker.children.mapNotNull { (it as? StickerView2)?.sticker as? DrawableSticker }.toList() }
        // Waits for exactly two stickers. The wait itself is the assertion and fails by timeout
        // otherwise.
        waitUntil { stickers().size == 2 }
    }
}
