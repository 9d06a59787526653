/*
 * Shares an image file from the activity to several social apps. shareImage is the entry point: it
 * copies the file into an "images" folder under the cache directory, preferring external cache,
 * then dispatches on a numeric id. The id picks the QQ or WeChat SDK, the Facebook share dialog,
 * or a send intent carrying a FileProvider content URI. isAppInstalled maps most of the same ids
 * to package names. Each new copy first deletes earlier copies in that folder.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.dornenex.toxx.R
import okio.buffer
import okio.sink
import okio.source
import java.io.File

class ActivityImageSharer(@JvmField val activity: Activity) {
    /**
     * Returns the file unchanged if its absolute path already starts with the cache directory
     * path. Otherwise it copies the bytes to images/<millis>.<ext> and returns the copy. Passing
     * its own result back in therefore copies nothing, which getContentUri and shareToWeChat rely
     * on.
     */
    fun copyToCacheFile(file: File): File {
        val absolutePath = file.absolutePath
        val path = ((activity.externalCacheDir ?: activity.cacheDir).absolutePath)
        if (absolutePath.startsWith(path)) {
            return file
        }

        val ext = file.extension
        val saveDir = File((activity.externalCacheDir ?: activity.cacheDir), "images")

        BitmapUtils.ensureDirectory(saveDir)
        // Deletes every earlier copy, so a file returned by a previous call no longer exists once
        // this call runs.
        saveDir.listFiles()?.forEach { it.deleteRecursively() } // 删除之前的图片

        BitmapUtils.ensureDirectory(saveDir)
        // Keeps the source extension, e.g. photo.png copied at 1000 ms becomes 1000.png; a file
        // with no extension gets a trailing dot.
        val newFileName = "${System.currentTimeMillis()}.$ext"
        val newFile = File(saveDir, newFileName)
        BitmapUtils.recreateFile(newFile)
        // use closes both okio streams even if the copy throws; the exception then propagates to
        // the caller.
        newFile.sink().buffer().use { sink ->
            file.source().buffer().use { source ->
                sink.writeAll(source)
            }
        }

        return newFile
    }

    /**
     * Every callback is empty, so the result of the QQ share is ignored.
     */
    class QqShareImageListener : IUiListener {
        override fun onComplete(response: Any?) {}

        override fun onCancel() {}

        override fun onError(error: UiError?) {}

        override fun onWarning(code: Int) {}
    }

    /**
     * The same empty callbacks, used only by shareToQZone.
     */
    class QqShareImageFlagListener : IUiListener {
        override fun onComplete(response: Any?) {}

        override fun onCancel() {}

        override fun onError(error: UiError?) {}

        override fun onWarning(code: Int) {}
    }

    /**
     * If createInstance returns null the method returns without sharing. The bundle requests a
     * local image share labelled with the app name.
     */
    fun shareToQQ(imagePath: String) {
        val tencent: Tencent =
            Tencent.createInstance("YOUR_QQ_APP_ID", activity.applicationContext) ?: return
        tencent.shareToQQ(activity,
            bundleOf(
                "req_type" to QQShare.SHARE_TO_QQ_TYPE_IMAGE,
                "imageLocalUrl" to imagePath,
                "appName" to activity.getString(R.string.app_name)
            ),
            QqShareImageListener())
    }

    /**
     * Sends the same request as shareToQQ, plus "cflag" set to 1, with its own listener.
     */
    fun shareToQZone(imagePath: String) {
        val tencent: Tencent =
            Tencent.createInstance("YOUR_QQ_APP_ID", activity.applicationContext) ?: return
        tencent.shareToQQ(activity,
            bundleOf(
                "req_type" to QQShare.SHARE_TO_QQ_TYPE_IMAGE,
                "imageLocalUrl" to imagePath,
                "appName" to activity.getString(R.string.app_name),
                "cflag" to 1
            ),
            QqShareImageFlagListener())
    }

    fun showFacebookDialog(uri: Uri) {
        val photo: SharePhoto = SharePhoto.Builder()
            .setImageUrl(uri)
            .build()

        val content: SharePhotoContent = SharePhotoContent.Builder()
            .addPhoto(photo)
            .build()

        val dialog = ShareDialog(activity)
        dialog.show(content)
    }

    /**
     * Ids follow shareImage's serverId cases; 0 and 1 map to one package, as do 2 and 3. Any other
     * id, including 100, throws instead of returning false.
     */
    fun isAppInstalled(severId: Int): Boolean {
        val pm = activity.packageManager
        val packageName = when (severId) {
            0, 1 -> "com.tencent.mobileqq"
            2, 3 -> "com.tencent.mm"
            4 -> "com.sina.weibo"
            5 -> "com.ss.android.ugc.aweme"
            6 -> "com.instagram.android"
            7 -> "com.facebook.katana"
            8 -> "com.twitter.android"
            9 -> "com.snapchat.android"
            55 -> "com.ss.android.ugc.trill"
            else -> throw IllegalArgumentException("$severId")
        }
        // getPackageInfo throws when the package is not installed, which becomes false.
        return try {
            pm.getPackageInfo(packageName, 0)
            // Did not crash, so the package exists
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The authority is "<packageName>.fileprovider"; getUriForFile throws if the copy lies outside
     * the paths that provider exposes.
     */
    fun getContentUri(file: File): Uri {
        val copyFile = copyToCacheFile(file)

        val newUri: Uri = FileProvider.getUriForFile(activity,
            activity.packageName + ".fileprovider",
            copyFile)
        return newUri
    }

    /**
     * Shares the image with the given package, falling back to a chooser.
     */
    fun shareToPackage(packageName: String?, file: File) {
        // The read-grant flag lets the target app open the cached copy. The MIME type is
        // image/jpeg whatever the file's extension.
        val uri = getContentUri(file)

        val targetedShareIntent = ShareCompat.IntentBuilder(activity)
            .setStream(uri)
            .setType("image/jpeg")
            .intent
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A null packageName leaves the intent untargeted, so any handler resolves and it starts
        // directly rather than through a chooser.
        targetedShareIntent.setPackage(packageName)

        try {
            if (targetedShareIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(targetedShareIntent)
                return
            } else {
                targetedShareIntent.setPackage(null)
                activity.startActivity(Intent.createChooser(targetedShareIntent, null))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure above retries once with a chooser; a second failure is ignored.
            try {
                targetedShareIntent.setPackage(null)
                activity.startActivity(Intent.createChooser(targetedShareIntent, null))
            } catch (e: Exception) {

            }
        }

    }

    fun shareImage(file: File, serverId: Int) {
        // This copy runs outside the try, so its exceptions reach the caller, while dispatch
        // errors are only printed. Ids with no branch do nothing.
        val temp = copyToCacheFile(file)

        try {
            val tempPath = temp.absolutePath
            when (serverId) {
                0 -> {
                    shareToQQ(tempPath)
                }
                1 -> {
                    shareToQZone(tempPath)
                }
                2 -> {
                    shareToWeChat(tempPath, SendMessageToWX.Req.WXSceneSession)
                }
                3 -> {
                    shareToWeChat(tempPath, SendMessageToWX.Req.WXSceneTimeline)
                }
                100 -> {
                    // 都不是，传统方式
                    shareToPackage(null, temp)
                }
                4 -> shareToPackage("com.sina.weibo", temp)
                8 -> shareToPackage("com.twitter.android", temp)
                5 -> shareToPackage("com.ss.android.ugc.aweme", temp)
                9 -> shareToPackage("com.snapchat.android", temp)
                6 -> shareToPackage("com.instagram.android", temp)
                55 -> shareToPackage("com.ss.android.ugc.trill", temp)
                7 -> {
                    val uri = Uri.fromFile(temp)
                    showFacebookDialog(uri)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareToWeChat(imagePath: String, scene: Int) {
        val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
        val req = SendMessageToWX.Req()
        req.transaction = "img"

        val msg = WXMediaMessage()

        val obj = WXImageObject()

        // Android 7.0 及以上且微信版本足够时通过 FileProvider 共享
        if (api.wxAppSupportAPI >= 0x27000D00 &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
        ) {
            // imagePath is already the cached copy, so no second copy is made. The grant targets
            // the WeChat package because the URI travels inside the SDK message rather than in an
            // intent with a read flag.
            val uri = getContentUri(File(imagePath))
            activity.grantUriPermission("com.tencent.mm",
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION)

            obj.setImagePath(uri.toString())
        } else {
            obj.setImagePath(imagePath)
        }

        msg.mediaObject = obj
        // 设置缩略图
        val bmp = BitmapFactory.decodeFile(imagePath)
        // The thumbnail is scaled and centre-cropped to 96 by 96 pixels, decoded from the raw path
        // even when a content URI was set above.
        val thumbBmp = ThumbnailUtils.extractThumbnail(bmp, 96, 96)
        msg.setThumbImage(thumbBmp)

        req.message = msg
        req.scene = scene

        api.sendReq(req)
    }
}
