/*
 * Downloads an APK into the app's external cache and opens the package installer on it, skipping
 * the download entirely when the active network is metered. Any failure in the download or the
 * launch is printed and swallowed, so callers get no error.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.core.content.FileProvider
import java.io.File
import okio.buffer
import okio.sink
import okio.source
import retrofit2.Retrofit

class DownloadRepositoryImpl(
    private val context: Context,
    private val retrofit: Retrofit,
) : DownloadRepository {

    override suspend fun downloadApk(url: String) {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.isActiveNetworkMetered) return
        try {
            val dir = File(context.externalCacheDir, "apks")
            if (!dir.exists()) dir.mkdirs()
            val file = File(dir, "apk.apk")
            if (file.exists()) file.delete()
            BitmapUtils.recreateFile(file)
            // Download and write the file inside the retried block
            requestWithRetry {
                val source = retrofit.create(DownloadService2::class.java).download(url).byteStream()
                val s = source.source().buffer()
                s.use {
                    // okio's File.sink() truncates the file, so each attempt of the retried block
                    // rewrites it from its first byte rather than appending.
                    file.sink().buffer().use { sink ->
                        sink.writeAll(s)
                    }
                }
            }
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            // The content URI only resolves if its authority matches a FileProvider declared by
            // the app, and NEW_TASK is needed because context need not be an Activity.
            Intent("android.intent.action.INSTALL_PACKAGE").apply {
                setData(uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { context.startActivity(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
