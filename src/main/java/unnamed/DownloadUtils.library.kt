package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.RecyclerView
import com.dornenex.toxx.R
import com.dornenex.toxx.app.base.ui.WebViewActivity
import java.io.File
import java.io.FileOutputStream
import org.json.JSONObject
import com.google.android.material.internal.ViewUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

/**
 * Shared helpers: resource-id lookups, download-file cleanup, download-directory planning, and
 * small formatting and geometry functions.
 */
object DownloadUtils {


    @JvmStatic
    fun setBorderWidth(view: View, i: Float) {
        val background = view.background
        // Only a ShapeBackgroundDrawable background is changed; with any other background the call
        // does nothing.
        if (background is ShapeBackgroundDrawable) {
            val drawable: ShapeBackgroundDrawable = background
            val drawableState = drawable.state
            // updateZ runs only when the stored elevation actually changes, so repeating a value
            // costs nothing.
            if (drawableState.elevation != i) {
                drawableState.elevation = i
                drawable.updateZ()
            }
        }
    }

    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, i: Int): StringBuilder {
        // Writes i comma-separated '?' markers with no trailing comma, e.g. i = 3 gives "?,?,?";
        // zero or a negative i appends nothing.
        for (i2 in 0 until i) {
            if (i2 < i - 1) {
                builder.append("?,")
            } else {
                builder.append('?')
            }
        }
        return builder
    }

    @JvmStatic
    fun clearExternalCache(context: Context?) {
        if (context == null) {
            return
        }

        // A null context or a null externalCacheDir (shared storage unavailable) returns without
        // deleting anything.
        val cacheDir = context.externalCacheDir ?: return

        // Exceptions while deleting are logged and not rethrown.
        try {
            deleteRecursively(cacheDir.path)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getDrawableResId(s: String, s2: String): Int {
        // getIdentifier returns 0 when nothing matches, and the catch also yields 0, so callers
        // only need to test for 0.
        return try {
            val context = com.ss.android.socialbase.downloader.downloader.b.f()
            // s2 names the package searched, unlike the id, string and color lookups, which use
            // the context's own package.
            context.resources.getIdentifier(s, "drawable", s2)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun getStringResId(context: Context, s: String): Int {
        return try {
            context.resources.getIdentifier(s, "string", context.packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun newDefaultConfig(): DefaultConfig = DefaultConfig(0)

    @JvmStatic
    fun appendQuotedValues(builder: StringBuilder, strings: Array<String>): StringBuilder {
        // Each value is wrapped in double quotes and comma-separated, e.g. ["a", "b"] gives
        // "a","b"; an empty array appends nothing.
        for (i in strings.indices) {
            builder.append('"')
            builder.append(strings[i])
            builder.append('"')
            if (i < strings.size - 1) {
                builder.append(',')
            }
        }
        return builder
    }

    @JvmStatic
    fun getIdResId(s: String): Int = try {
        val appContext = com.ss.android.socialbase.downloader.downloader.b.f()
        appContext.resources.getIdentifier(s, "id", com.ss.android.socialbase.downloader.downloader.b.f().packageName)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    @JvmStatic
    fun createDecoder(i: Int): ByteBufferEncoder = when (i) {
        1 -> CutEdgeTreatment()
        else -> CurvedEdgeTreatment()
    }

    @JvmStatic
    fun getAdJson(provider: AppInfoProvider?): JSONObject? {
        // A null provider gives null; a repeatable provider uses the global "ad" object, which may
        // be null; any other provider supplies its own payload.
        return if (provider == null) null else if (provider.isRepeatable()) AppGlobals.getSettingsJson().optJSONObject(
            "ad"
        ) else provider.getPayload()
    }

    @JvmStatic
    fun getStringId(s: String): Int = getStringResId(com.ss.android.socialbase.downloader.downloader.b.f(), s)

    @JvmStatic
    fun lerp(f: Float, f2: Float, f3: Float): Float = f * (1f - f3) + f2 * f3

    @JvmStatic
    fun getSettingsOf(provider: AppInfoProvider?) = RemoteConfig.fromJson(getAdJson(provider))

    @JvmStatic
    fun getFileExtension(format: Bitmap.CompressFormat): String = when {
        format === Bitmap.CompressFormat.JPEG -> "jpg"
        format === Bitmap.CompressFormat.PNG -> "png"
        format === Bitmap.CompressFormat.WEBP -> "webp"
        Build.VERSION.SDK_INT >= 30 && (format === Bitmap.CompressFormat.WEBP_LOSSY || format === Bitmap.CompressFormat.WEBP_LOSSLESS) -> "webp"
        else -> throw IllegalArgumentException(format.toString())
    }

    @JvmStatic
    fun appendEqualsClauses(
        builder: StringBuilder,
        s: String,
        columns: Array<String>,
    ): StringBuilder {
        // Example: s = "t" and columns ["a", "b"] give t."a"=?,t."b"=? with no trailing comma.
        var i = 0
        val length = columns.size
        while (i < length) {
            val column = columns[i]
            builder.append(s)
            builder.append(".\"")
            builder.append(column)
            builder.append('"')
            builder.append("=?")
            if (i < columns.size - 1) {
                builder.append(',')
            }
            i++
        }
        return builder
    }

    @JvmStatic
    fun cleanExpiredDownloads() {
        DownloadDispatcher.getInstance()
        val context = AppGlobals.getContext()
        com.ss.android.socialbase.downloader.downloader.a.o(context)
        val merger = DownloadListMerger.getInstance()
        val infoById = SparseArray<DownloadInfo>()
        // APK records from the false and true caches are merged; either cache may be null, and its
        // list is then passed as null.
        val localCache = DownloadCaches.getCache(false)
        val list: List<DownloadInfo>? =
            localCache?.getByMimeType("application/vnd.android.package-archive")
        val remoteCache = DownloadCaches.getCache(true)
        val mergedInfos: List<DownloadInfo> = merger.mergeLists(
            list,
            remoteCache?.getByMimeType("application/vnd.android.package-archive"),
            infoById,
        )

        if (mergedInfos.isNotEmpty()) {
            for (index in mergedInfos.indices) {
                val downloadInfo = mergedInfos[index]
                val file = File(downloadInfo.getSaveDir(), downloadInfo.getFileName())
                val lastModified = file.lastModified()

                // A setting of 0 or less falls back to 7 days (604800000 ms); e.g. 48 hours gives
                // 48 * 3600000 = 172800000 ms. Multiplying by a Long literal keeps the product in
                // Long.
                var reserveHours = DownloadSettings.getInt(downloadInfo, "download_file_expire_hours", 0)
                var reserveDownloadTime: Long
                if (reserveHours <= 0) {
                    // default reserve 7 days.
                    reserveDownloadTime = 604800000L
                } else {
                    reserveDownloadTime = reserveHours * 3600000L
                }

                // Only existing regular files are aged; a missing file keeps its record.
                if (file.isFile && file.exists()) {
                    val now = System.currentTimeMillis()
                    if (now - lastModified >= reserveDownloadTime) {
                        // delete the file and its download record.
                        deleteFile(file)
                        // The record is removed by id after its file is deleted.
                        com.ss.android.socialbase.downloader.downloader.a.o(AppGlobals.getContext()).b(downloadInfo.getId())
                    }
                }
            }
        }
    }

    // Deletes completed apk files that have expired or whose package is installed at the same or a newer version.
    @JvmStatic
    fun deleteStaleApkFiles() {
        val apkInfos: List<DownloadInfo?> = com.ss.android.socialbase.downloader.downloader.a.o(AppGlobals.getContext()).g(
            "application/vnd.android.package-archive"
        )

        if (apkInfos.isEmpty()) {
            return
        }

        for (index in apkInfos.indices) {
            // Null entries are skipped.
            val downloadInfo = apkInfos[index] ?: continue
            val apkPath = downloadInfo.savePath + File.separator + downloadInfo.name
            val apkFile = File(apkPath)
            if (apkFile.exists()) {
                var shouldDeleteApk: Boolean
                val elapsedMillis = System.currentTimeMillis() - apkFile.lastModified()
                var reserveApkAfterDownloadTime: Long

                // Same hours rule as cleanExpiredDownloads, but read from a separate key.
                var reserveApkHours = DownloadSettings.getInt(
                    downloadInfo,
                    "download_complete_file_expire_hours",
                    0,
                )

                if (reserveApkHours <= 0) {
                    // default reserve 7 days.
                    reserveApkAfterDownloadTime = 604800000L
                } else {
                    reserveApkAfterDownloadTime = reserveApkHours * 3600000L
                }

                // isOlder is true while the file is still inside its reserve window. In that case
                // it is deleted only if the same package is installed at an equal or newer
                // version.
                val isOlder = elapsedMillis < reserveApkAfterDownloadTime

                if (isOlder) {
                    shouldDeleteApk = isSafeFileWithAppVersion(
                        AppGlobals.getContext(),
                        apkPath
                    )
                } else {
                    // both 'installed' or not installed but reserve time is expired can trigger clean.
                    shouldDeleteApk = true
                }
                if (shouldDeleteApk) {
                    deleteFile(apkFile)
                }
            }
        }
    }

    // Overwrites the file content before deleting it.
    @JvmStatic
    fun deleteFile(file: File) {
        // Opening without append truncates the file, so its content is replaced by one byte before
        // deletion.
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream =
                FileOutputStream(file)
            val bytes = "1".toByteArray()
            fileOutputStream.write(bytes)
            fileOutputStream.close()
        } catch (e: Exception) {
            // Exceptions are logged and deletion still goes ahead; any other Throwable closes the
            // stream and is rethrown, skipping the delete.
            e.printStackTrace()
            try {
                fileOutputStream?.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        } catch (t: Throwable) {
            try {
                fileOutputStream?.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            throw t
        }
        // The delete result is ignored.
        file.delete()
    }

    @JvmStatic
    fun getColorResId(s: String): Int {
        return try {
            val appContext = com.ss.android.socialbase.downloader.downloader.b.f()
            appContext.resources.getIdentifier(s, "color", com.ss.android.socialbase.downloader.downloader.b.f().packageName)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    @JvmStatic
    fun distance(f: Float, f2: Float, f3: Float, f4: Float): Float {
        // Euclidean distance from (f, f2) to (f3, f4); e.g. (0, 0) to (3, 4) gives 5. hypot avoids
        // intermediate overflow.
        val length = Math.hypot((f3 - f).toDouble(), (f4 - f2).toDouble())
        return length.toFloat()
    }

    @JvmStatic
    fun isInstallableApk(provider: AppInfoProvider): Boolean =
        provider.isRepeatable() && provider is ItemInfo && provider.getPriority() == 1

    @JvmStatic
    fun getMimeType(format: Bitmap.CompressFormat): String = when {
        format === Bitmap.CompressFormat.JPEG -> "image/jpeg"
        format === Bitmap.CompressFormat.PNG -> "image/png"
        format === Bitmap.CompressFormat.WEBP -> "image/webp"
        Build.VERSION.SDK_INT >= 30 && (format === Bitmap.CompressFormat.WEBP_LOSSY || format === Bitmap.CompressFormat.WEBP_LOSSLESS) -> "image/webp"
        else -> throw IllegalArgumentException(format.toString())
    }

    @JvmStatic
    fun isCleanSpaceEnabled(i: Int): Boolean {
        val config = RemoteConfig.forId(i)
        val value = config.optInt("clean_space_switch", 0)
        return value == 1
    }

    @JvmStatic
    fun getAttrResId(s: String, s2: String): Int = try {
        val appContext = com.ss.android.socialbase.downloader.downloader.b.f()
        appContext.resources.getIdentifier(s, "attr", s2)
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    @JvmStatic
    fun toSettings(model: DownloadAdModel?): RemoteConfig = when (model) {
        null -> RemoteConfig.DEFAULT
        else -> {
            when {
                model.getConfigId() != 0 -> RemoteConfig.forId(model.getConfigId())
                model.useGlobalConfig() -> RemoteConfig.fromJson(AppGlobals.getSettingsJson().optJSONObject("ad"))
                model.getConfigJson() != null -> RemoteConfig.fromJson(model.getConfigJson())
                else -> RemoteConfig.DEFAULT
            }
        }
    }

    // Returns -1 when no download directory is configured, otherwise 0 or a status code.
    @JvmStatic
    fun resolveDownloadStatus(task: DownloadTaskBuilder, s: String): Int {
        val config = RemoteConfig.fromJson(task.extras)
        val dirConfig = config.optJson("download_dir")
        // If plans are checked but none returns 0, the last non-zero code is returned; if none is
        // checked, this -1 is.
        var planStatus = -1
        // Without download_dir.dir_name, -1 is returned and the task is left unchanged.
        if (dirConfig != null && !TextUtils.isEmpty(dirConfig.optString("dir_name"))) {
            var title = task.destinationDir
            var fileName = task.notificationTitle
            if (TextUtils.isEmpty(fileName)) {
                fileName = DownloadNames.generateFileName(s, title, task.mimeType, true)
            }
            // Keeps the trailing 255 characters so the extension survives; e.g. a 300-character
            // name loses its first 45.
            if (fileName.length > 255) {
                fileName = fileName.substring(fileName.length - 255)
            }
            if (TextUtils.isEmpty(title)) {
                title = fileName
            }
            // The base is notificationText, or the default download dir when that is empty, always
            // followed by a separator.
            val saveDir = task.notificationText
            val builder = StringBuilder()
                .append(if (TextUtils.isEmpty(saveDir)) StoragePaths.getDefaultDownloadDir() else saveDir)
                .append(File.separator)
            val subDirConfig = config.optJson("download_dir")
            var status = 0
            var dirName: String
            if (subDirConfig != null) {
                dirName = subDirConfig.optString("dir_name")
                // A leading slash is removed so dirName stays relative to the base.
                if (!TextUtils.isEmpty(dirName) && dirName.startsWith("/")) {
                    dirName = dirName.substring(1)
                }
                if (!TextUtils.isEmpty(dirName)) {
                    // Without %s the title is appended; with it the title is substituted. E.g.
                    // "apps/" or "apps/%s" with title "x.apk" both give "apps/x.apk". A failed
                    // format leaves the template unchanged.
                    if (!dirName.contains("%s")) {
                        dirName = dirName + title
                    } else {
                        try {
                            dirName = String.format(dirName, title)
                        } catch (e: Throwable) {
                        }
                    }
                    if (dirName.length > 255) {
                        dirName = dirName.substring(dirName.length - 255)
                    }
                }
            } else {
                dirName = ""
            }
            val targetDir = builder.append(dirName).toString()
            val info = DownloadDispatcher.getInstance().getDownloadInfo(task.appContext, s)
            // An already-downloaded entry makes the task adopt its stored save path and extras,
            // and returns 0. Unparsable extras are ignored.
            if (info != null && info.isDownloaded()) {
                task.notificationText = info.savePath
                try {
                    task.extras = JSONObject(info.getExtraJson())
                } catch (e: Throwable) {
                }
            } else {
                if (info == null) {
                    DownloadDispatcher.getInstance()
                    val mimeType = task.mimeType
                    // A ".apk" name forces the APK MIME type unless DownloadNames.isApkMimeType
                    // accepts the given one.
                    val resolvedMimeType =
                        if (!TextUtils.isEmpty(fileName) && fileName.endsWith(".apk") && !DownloadNames.isApkMimeType(mimeType)) {
                            "application/vnd.android.package-archive"
                        } else {
                            mimeType
                        }
                    // Only new APK downloads go through the plan checks. Other new downloads
                    // return 9, and an existing unfinished entry returns 8.
                    if ("application/vnd.android.package-archive".equals(resolvedMimeType, ignoreCase = true)) {
                        val planDirConfig = config.optJson("download_dir")
                        status = if (planDirConfig == null || TextUtils.isEmpty(planDirConfig.optString("dir_name"))) {
                            5
                        } else if (!RemoteConfig.DEFAULT.optBoolean("get_download_info_by_list", false)) {
                            4
                        } else run plans@{
                            val plans = config.optJsonArray("ah_plans")
                            if (plans != null) {
                                val length = plans.length()
                                // Plans are checked in order. Any valid plan_d or plan_h, or the
                                // first checked plan returning 0, ends the scan with 0.
                                for (index in 0 until length) {
                                    val plan = plans.optJSONObject(index)
                                    if (PlanValidator.isValid(plan)) {
                                        val type = plan.optString("type")
                                        // plan_a, plan_b, plan_e and plan_f match
                                        // case-sensitively; plan_d, plan_h and plan_g ignore case.
                                        if ("plan_a" != type && "plan_b" != type && "plan_e" != type && "plan_f" != type) {
                                            if ("plan_d".equals(type, ignoreCase = true) || "plan_h".equals(type, ignoreCase = true)) {
                                                return@plans 0
                                            }
                                            if ("plan_g".equals(type, ignoreCase = true)) {
                                                planStatus = InstallPlans.checkPlanG(plan, config).code
                                                if (planStatus == 0) {
                                                    return@plans 0
                                                }
                                            }
                                        } else {
                                            planStatus = InstallPlans.checkStandardPlan(plan, config).code
                                            if (planStatus == 0) {
                                                return@plans 0
                                            }
                                        }
                                    }
                                }
                            }
                            planStatus
                        }
                        // Only a 0 status writes the computed directory back to the task.
                        if (status == 0) {
                            task.notificationText = targetDir
                        }
                        return status
                    }
                }
                status = if (info != null) 8 else 9
            }
            return status
        }
        return -1
    }

    @Suppress("DEPRECATION")
    private fun isSafeFileWithAppVersion(
        context: Context?,
        s: String?,
    ): Boolean {
        // True only when the archive parses, its package is installed, and the archive versionCode
        // is no higher than the installed one. Every failure gives false.
        if (context == null || s == null || TextUtils.isEmpty(s)) {
            return false
        }
        return try {
            val file = File(s)
            if (!file.exists()) {
                return false
            }
            val archiveInfo = context.packageManager.getPackageArchiveInfo(file.absolutePath, 0)
                ?: return false
            val packageName = archiveInfo.packageName
            val versionCode = archiveInfo.versionCode
            var installedInfo: PackageInfo? = null
            try {
                // NameNotFoundException means the package is not installed, which leaves
                // installedInfo null.
                installedInfo = context.packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            installedInfo != null && versionCode <= installedInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @JvmStatic
    fun deleteRecursively(s: String) {
        val dir = File(s)
        if (!dir.exists()) {
            return
        }
        if (dir.isFile) {
            dir.delete()
            return
        }
        // list() returns null on an I/O error, which leaves the directory in place.
        val children = dir.list() ?: return
        for (child in children) {
            val separator = File.separator
            val childPath =
                if (s.endsWith(separator)) s + child else s + separator + child
            val childFile = File(childPath)
            if (childFile.isFile) {
                childFile.delete()
            }
            if (childFile.isDirectory) {
                deleteRecursively(childPath)
            }
        }
        dir.delete()
    }

    @JvmStatic
    fun updateElevation(view: View, drawable: ShapeBackgroundDrawable) {
        // Only runs when an elevation overlay provider is enabled; updateZ runs only when the
        // parent elevation changes.
        if (drawable.state.elevationOverlayProvider?.isEnabled == true) {
            val elevation = ViewUtils.getParentAbsoluteElevation(view)
            val state = drawable.state
            if (state.parentAbsoluteElevation != elevation) {
                state.parentAbsoluteElevation = elevation
                drawable.updateZ()
            }
        }
    }
}
