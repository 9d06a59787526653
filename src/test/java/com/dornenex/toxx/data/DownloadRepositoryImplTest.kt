/*
 * Checks that DownloadRepositoryImpl fetches an APK from the test server into the external cache
 * directory and then starts the package installer. Before the download, the test reports a
 * connected Wi-Fi network on the shadow ConnectivityManager. It places known bytes at a server
 * path and compares the saved file with them byte for byte.
 */
package com.dornenex.toxx.data

import com.dornenex.toxx.resetFileProviderRoots
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import unnamed.DownloadRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadRepositoryImplTest {
    private val server = startServer()

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun downloadApkSavesTheServedFileAndOpensTheInstaller() = runBlocking {
        resetFileProviderRoots()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Gives any connectivity check in the download a connected Wi-Fi network.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED
            )
        )
        val bytes = "apk bytes".toByteArray()
        // Known bytes under a known path, so the saved file can be compared exactly.
        server.files["apks/toxx.apk"] = bytes
        val retrofit = appRetrofit(app, app.getSharedPreferences("test", Context.MODE_PRIVATE))

        DownloadRepositoryImpl(app, retrofit).downloadApk(server.baseUrl + "files/apks/toxx.apk")

        // The saved name is apks/apk.apk even though the server's file is toxx.apk, so the
        // repository chooses the target path itself.
        assertArrayEquals(bytes, File(app.externalCacheDir, "apks/apk.apk").readBytes())
        // nextStartedActivity returns the earliest activity started on the shadow application that
        // has not been taken yet.
        assertEquals("android.intent.action.INSTALL_PACKAGE", shadowOf(app).nextStartedActivity.action)
    }
}
