/*
 * Tests the single-image picker over a fake MediaStore. MediaProvider serves the "media"
 * authority, images() fills it with four rows before each test, and each test builds
 * ImagePickActivity and waits for its RecyclerView to fill. The tests check which images and
 * albums are listed and in what order, and that a tap returns the picked image's content URI as
 * the activity result. The last test signs a user in and follows a picked avatar through to the
 * served profile.
 */
package com.dornenex.toxx.app.pick

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import com.dornenex.toxx.app.list.hostMainGraph
import com.dornenex.toxx.app.list.shownView
import java.io.ByteArrayOutputStream
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.Toxx
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dornenex.toxx.app.settings.ProfileFragment
import com.dornenex.toxx.app.third.auth.AuthActivity
import com.dornenex.toxx.data.ServedScreenTest
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import unnamed.AuthorizeLogIn
import unnamed.Outcome
import unnamed.UserProfile
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ImagePickViewModel
import unnamed.IntentNavigator

/** The image picker as the profile and work screens start it (createImagePickIntent, request 300), over MediaStore rows. */
@RunWith(FirstRunRunner::class)
class ImagePickActivityTest : ServedScreenTest() {
    /** MediaStore's images table: rows as inserted, answered for the asked columns, mime types and order. */
    class MediaProvider : ContentProvider() {
        /**
         * Rows are kept in insertion order, and each row's _id is its 1-based position, so the
         * first inserted image has id 1.
         */
        val rows = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Copies the values and adds _id = size + 1 before storing, so the fourth insert gets
            // 4. The returned URI ends with that same number because size has grown to it by then.
            rows.add(ContentValues(values).apply { put("_id", rows.size + 1L) })
            return Uri.withAppendedPath(uri, rows.size.toString())
        }
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            // Only a query ordered by "date_modified DESC" gets rows. Any other order gets an
            // empty cursor with the asked columns, or just _id.
            if (order != "date_modified DESC") return MatrixCursor(projection ?: arrayOf("_id"))
            val cursor = MatrixCursor(projection)
            // The selection args are taken as the allowed mime types, and projection and args must
            // be non-null here. Matching rows are sorted newest date_modified first. With jpeg/png
            // args this gives b (30), d (20), a (10), that is ids 2, 4, 1.
            rows.filter { it.getAsString("mime_type") in args!! }.sortedByDescending { it.getAsLong("date_modified") }
                .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
            return cursor
        }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private val app = ApplicationProvider.getApplicationContext<Toxx>()

    @Before
    fun images() {
        // Registers a fresh MediaProvider for this test under the media authority, so the app's
        // MediaStore queries reach it.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // The user says yes; a device grants only what the manifest declares.
        shadowOf(app).grantPermissions(*app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!)
        // Inserts one image row through the content resolver. bucket_id groups rows into albums,
        // and bucket_display_name is the album's title.
        fun image(name: String, bucket: Long, album: String, mime: String, modified: Long) =
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put("_display_name", name); put("bucket_id", bucket); put("bucket_display_name", album)
                put("mime_type", mime); put("date_modified", modified)
            })
        // Camera holds a (jpeg, 10), c (gif, 40) and d (jpeg, 20), and Screenshots holds b (png,
        // 30). Ids follow insertion: a=1, b=2, c=3, d=4.
        image("a.jpg", 1, "Camera", "image/jpeg", 10)
        image("b.png", 2, "Screenshots", "image/png", 30)
        image("c.gif", 1, "Camera", "image/gif", 40)
        image("d.jpg", 1, "Camera", "image/jpeg", 20)
    }

    /**
     * Delegates to the shared helper, which idles the looper 300 ms at a time until done holds.
     */
    private fun idleUntil(done: () -> Boolean) = com.dornenex.toxx.app.list.idleUntil(Duration.ofMillis(300), done)

    private fun tap(list: RecyclerView, position: Int) {
        // Measures and lays out the list at 1080x1920 so its view holders exist. Without a layout,
        // findViewHolderForAdapterPosition finds none and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun thePickerListsTheDeviceImagesAndReturnsThePickedOne() {
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Request code 300 matches the profile and work screens. The started intent is read back
        // from the caller's shadow and used to build the picker.
        caller.startActivityForResult(IntentNavigator(dagger.Lazy { null }).createImagePickIntent(caller), 300)
        val started = shadowOf(caller).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.listPickImage)
        idleUntil { list.adapter!!.itemCount > 0 }

        // All jpeg/png images, newest first (the gif is not offered), under the "all images" label.
        val items = (0 until list.adapter!!.itemCount).map { (list.adapter as com.mikepenz.fastadapter.FastAdapter<*>).getItem(it) as ImageItem }
        // The gif (id 3) is left out, which leaves b, d, a by date: ids 2, 4, 1.
        assertEquals(listOf(2L, 4L, 1L), items.map { it.image.id })
        assertEquals(app.getString(R.string.all_images), picker.findViewById<TextView>(R.id.textImagePickCategory).text.toString())

        // Position 1 is image d, id 4, which should come back as the result.
        tap(list, 1)

        assertEquals(true, picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result URI is the external_primary images URI with the picked id appended, here
        // ending in 4.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.getContentUri("external_primary"), "4"), shadowOf(picker).resultIntent.data)
    }

    @Test
    fun theLabelOpensTheAlbumsAndAnAlbumShowsItsOwnImages() {
        val picker = Robolectric.buildActivity(ImagePickActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.listPickImage)
        val adapter = list.adapter as com.mikepenz.fastadapter.FastAdapter<*>
        idleUntil { adapter.itemCount > 0 }
        val label = picker.findViewById<TextView>(R.id.textImagePickCategory)

        label.performClick()
        // The label swaps the same adapter over to album items. The wait checks the first item's
        // type because the count is already above zero from the image list.
        idleUntil { adapter.itemCount > 0 && adapter.getItem(0) is ImageCategoryItem }
        val albums = (0 until adapter.itemCount).map { (adapter.getItem(it) as ImageCategoryItem).category }
        // Counts include only jpeg/png images: all images 3, Screenshots 1 (b), Camera 2 (a and d,
        // with the gif left out).
        assertEquals(listOf("All images" to 3, "Screenshots" to 1, "Camera" to 2), albums.map { it.title to it.count })
        assertEquals(View.GONE, label.visibility)

        // Position 2 is Camera. After the looper runs, the label shows its title and the list
        // holds only d and a, newest first.
        tap(list, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Camera", label.text.toString())
        assertEquals(listOf(4L, 1L), (0 until adapter.itemCount).map { (adapter.getItem(it) as ImageItem).image.id })
    }

    @Test
    fun aDeviceWithoutImagesShowsAnEmptyAllImagesAlbum() {
        // A fresh media table: the device holds no images at all.
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        // Built without an intent, the picker still loads. The fresh provider answers every query
        // with no rows.
        val picker = Robolectric.buildActivity(ImagePickActivity::class.java).setup().get()
        val adapter = picker.findViewById<RecyclerView>(R.id.listPickImage).adapter as com.mikepenz.fastadapter.FastAdapter<*>
        // The screen's own view model (already made), once the device's albums are read.
        idleUntil { ViewModelProvider(picker)[ImagePickViewModel::class.java].categories.value != null }

        // With no rows, only the all-images album is listed, with a count of 0.
        picker.findViewById<TextView>(R.id.textImagePickCategory).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val albums = (0 until adapter.itemCount).map { (adapter.getItem(it) as ImageCategoryItem).category }
        assertEquals(listOf(app.getString(R.string.all_images) to 0), albums.map { it.title to it.count })
    }

    @Test
    fun theImagePickedForTheProfileAvatarBecomesTheServersAvatar() {
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        // Signs in through the auth view model directly, so the profile screen has a user whose
        // avatar can change.
        runBlocking { auth.viewModel.authorizeLogIn(AuthorizeLogIn.LogInRequest(2, UserProfile("7", "Ann", null, "QQ"))) }
        // Opens the main graph at the user tab. The more button then navigates to the profile
        // fragment, read back as the primary navigation fragment.
        val host = hostMainGraph(R.id.dest_user)
        val activity = host.requireActivity()
        host.shownView.findViewById<View>(R.id.btnUserMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = host.childFragmentManager.primaryNavigationFragment as ProfileFragment

        profile.requireView().findViewById<View>(R.id.cardProfileChangeAvatar).performClick()
        // The avatar card opens a dialog. Its gallery option starts the picker for a result from
        // the hosting activity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.viewChangeAvatarGalleryClickArea).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.listPickImage)
        idleUntil { list.adapter!!.itemCount > 0 }
        // The picked image's bytes, as MediaStore serves them.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Only id 2 (b.png, the newest offered image, at position 0) is given bytes, because that
        // is the row tapped next.
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.getContentUri("external_primary"), "2")) { png.inputStream() }
        tap(list, 0)
        // The picker's result is handed back by hand, because these two activities are built
        // separately and the result does not pass between them on its own.
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idleUntil { profile.getViewModel().avatarResult.value is Outcome.Success<*, *> }

        // The served avatar path must lie under the uploads folder. The message shows the actual
        // path on failure.
        assertTrue(server.headImg, server.headImg.contains("/files/uploads/1/"))
        // The profile's user must now carry the same address the server stored.
        assertEquals(server.headImg, profile.getViewModel().user.value!!.iconUrl)
    }
}
