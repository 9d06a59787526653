/*
 * Writes a 300 by 300 PNG into the cache directory and passes it to ChangeAvatarRepoImpl as a file
 * Uri, checking the upload end to end against the test server. The returned address must lie under
 * the server's files/uploads/1/ path. It must also equal the head image that the user info
 * endpoint then reports. Downloading it must give a non-empty body.
 */
package com.dornenex.toxx.data

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ChangeAvatarRepoImpl
import unnamed.DiaryUploadApi
import unnamed.TokenApi

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeAvatarRepoImplTest {
    private val server = startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun theAvatarIsUploadedAndServedBackAtItsAddress() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        val retrofit = appRetrofit(app, preferences)
        val picked = File(app.cacheDir, "picked.png").apply {
            // A real encoded image gives the upload valid bytes to read.
            outputStream().use { Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        val address = ChangeAvatarRepoImpl(app, preferences, retrofit, DiaryUploadApi(retrofit))
            .changeAvatar(Uri.fromFile(picked)) {}

        assertTrue(address.startsWith(server.baseUrl + "files/uploads/1/"))
        // Shows that the server recorded the new address for the user, not just that it stored the
        // file.
        assertEquals(address, retrofit.create(TokenApi::class.java).getUserInfo().headImg)
        assertTrue(retrofit.create(unnamed.DownloadService::class.java).download(address).bytes().isNotEmpty())
    }
}
