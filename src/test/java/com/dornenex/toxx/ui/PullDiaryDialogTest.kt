/*
 * Drives the pull (download-only) dialog through LaunchActivity's launchRouter and returns the
 * result text it shows. A served diary record with id 5 points at a JSON note and a preview image.
 * When both files are served, the diary is written under diaries/500 and
 * pref_download_before_upload is stored as false. When they are missing, with cloud backup on, the
 * dialog reports failure and that flag is stored as true.
 */
package com.dornenex.toxx.ui

import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dornenex.toxx.FirstRunRunner
import com.dornenex.toxx.R
import com.dornenex.toxx.app.launch.LaunchActivity
import com.dornenex.toxx.app.list.idleUntil
import com.dornenex.toxx.data.ServedScreenTest
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import unnamed.PreferenceUtils
import unnamed.SnackbarUtils

/** The pull dialog, as the app's navigator shows it after a sign-in, brings the server's diaries back. */
@RunWith(FirstRunRunner::class)
class PullDiaryDialogTest : ServedScreenTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Shows the dialog as the main screen does after a sign-in (a download pending first) and returns its result text. */
    private fun pull(): String {
        // The record's URLs go through "files/", while the tests key server.files without that
        // prefix.
        server.records("diary")[5L] = mutableMapOf("noteId" to 5, "notePreview" to server.baseUrl + "files/uploads/3/5.jpg",
            "noteUrl" to server.baseUrl + "files/uploads/3/5.json")
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // A pending sync is set first, as on the main screen after a sign-in.
        SnackbarUtils.setPendingSync(activity, true)
        activity.launchRouter.showDownloadOnlyDialog(activity.supportFragmentManager, false)
        // A lambda, because the dialog and its text view only exist after some idling.
        val result = { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.textSyncResult) }
        idleUntil { result() != null }
        return result()!!.text.toString()
    }

    @Test
    fun theDialogPullsTheServerDiariesBack() {
        // The metaData id 500 names the local folder, while the record's noteId 5 is kept as
        // serverId.
        server.files["uploads/3/5.json"] = """{"metaData":{"id":500,"createTime":1,"updateTime":2,"charCount":6},"article":{"layers":[{"layer_type":"text","frameDetail":{"bgImage":"","textAreaList":[],"type":1},"contents":["remote"],"customAreas":[]}]}}""".toByteArray()
        server.files["uploads/3/5.jpg"] = byteArrayOf(1, 2)

        assertEquals(app.getString(R.string.sync_dialog_done), pull())
        assertTrue(File(app.filesDir, "diaries/500/meta_data.json").readText().contains("\"serverId\":5"))
        // The default is true, so this passes only if false was actually stored.
        assertFalse(PreferenceUtils.getPreferences(app).getBoolean("pref_download_before_upload", true))
    }

    @Test
    fun aFailedPullSaysSoAndLeavesTheDownloadToTheNextUpload() {
        // Turns cloud backup on, so that a failed pull leaves the download to the next upload.
        PreferenceUtils.putBoolean(app, "pref_cloud_backup", true)

        assertEquals(app.getString(R.string.sync_dialog_failed), pull())
        // The default is false, so this passes only if true was actually stored.
        assertTrue(PreferenceUtils.getPreferences(app).getBoolean("pref_download_before_upload", false))
    }
}
