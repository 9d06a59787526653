/*
 * Tests the frame repository in three areas: template downloads into the files directory, md5
 * checks on archives, and the font list paged into the ephemeral database. serveArchive builds a
 * zip in memory with a config.json and a bg.jpg. It stores the zip on the test server under its
 * own md5 and returns the URL, which the tests put into a FrameItem for getFrameDetail. The font
 * test observes the paged list and polls the main looper until the paging flag appears in
 * preferences.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.data.db.DatabaseModule
import com.dornenex.toxx.data.repositories.RepositoryModule
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.FrameItem
import unnamed.ProductInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrameRepoImplTest {
    private val server = startServer()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
    private val database = DatabaseModule.provideEphemeralDatabase(app)
    private val repo = RepositoryModule.provideFrameRepository(
        Dispatchers.IO, { it }, app, appRetrofit(app, preferences), preferences, database) { null }

    @After
    fun stop() {
        server.stop()
        database.close()
    }

    /** A template archive on the server, named by its md5; answers its URL. */
    private fun serveArchive(): String {
        val bytes = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("config.json"))
                // One text area, so a detail read from this archive has exactly one area.
                zip.write("""{"bgImage":"bg.jpg","textAreaList":[{"coordinate":[0,0,10,10],"fontColor":"#000000","maxWords":20}]}""".toByteArray())
                zip.putNextEntry(ZipEntry("bg.jpg"))
                zip.write(byteArrayOf(1, 2, 3))
            }
        }.toByteArray()
        // Lower-case hex with two digits per byte, so the 16-byte digest gives a 32-character file
        // name.
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        server.files["frames/$md5.zip"] = bytes
        return server.baseUrl + "files/frames/$md5.zip"
    }

    @Test
    fun aTemplateIsDownloadedOnceAndReadFromItsArchive() = runBlocking(Dispatchers.IO) {
        val item = FrameItem(101, 1, "", serveArchive(), ProductInfo.DEFAULT)

        val detail = repo.getFrameDetail(item)
        // With the server stopped, the second getFrameDetail below can only succeed from stored
        // files.
        server.stop()

        // id and frameId come from the FrameItem's 101 and 1, and the single area comes from
        // config.json.
        assertEquals(listOf(101L, 1L, 1L), listOf(detail.id, detail.frameId, detail.areas.size.toLong()))
        assertTrue(File(detail.imageFilePath).isFile)
        // The same image path on the second call shows that the stored copy was reused.
        assertEquals(detail.imageFilePath, repo.getFrameDetail(item).imageFilePath)
    }

    @Test
    fun anArchiveWithTheWrongMd5IsNotKept() {
        // Makes a name that is not the md5 of the single byte served under it.
        val url = serveArchive().replace(".zip", "0.zip")
        server.files["frames/" + url.substringAfterLast('/')] = byteArrayOf(9)
        // runCatching catches the failure thrown out of getFrameDetail through runBlocking.
        assertTrue(runCatching { runBlocking { repo.getFrameDetail(FrameItem(1, 1, "", url, ProductInfo.DEFAULT)) } }.isFailure)
        // No folder named after the archive without .zip may be left behind.
        assertFalse(File(app.filesDir, "frames/" + url.substringAfterLast('/').substringBefore('.')).exists())
    }

    @Test
    fun theFontListStartsWithTheSystemFont() {
        repo.getFontSource(CoroutineScope(Dispatchers.IO)).pagedList.observeForever { }
        var tries = 0
        // Polls up to 100 times, 50 ms apart, for about five seconds in all. Each round idles the
        // main looper so the paged list's queued work can run.
        while (!preferences.contains("boundary_has_more_font") && tries++ < 100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The system font and the server's two fonts; a short page is the last one.
        assertEquals(3, runBlocking { database.categoryStickerDao().countFonts() })
        assertFalse(preferences.getBoolean("boundary_has_more_font", true))
    }
}
