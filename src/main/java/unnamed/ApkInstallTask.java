/*
 * Reports that a downloaded APK is ready to install. run looks up the app-wide AppActions and a
 * handler found for the download's id. If either exists, it checks the file at savePath/fileName,
 * parses its PackageInfo and notifies each receiver that is not null. A missing file or a null
 * PackageInfo ends the run without a report, and any exception is printed and swallowed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import java.util.Objects;

public final class ApkInstallTask implements Runnable {
   public final Context context;
   public final DownloadInfo downloadTask;
   public final int installType;

   @Override
   public void run() {
      AppActions appActions = AppRuntime.getInstance().appActions;
      DownloadInstallHandler installHandler = com.ss.android.socialbase.downloader.downloader.a.o(this.context).e(this.downloadTask.getId());
      // With both receivers absent there is nobody to notify, so the file is not even looked at.
      if (appActions != null || installHandler != null) {
         DownloadInfo task = this.downloadTask;
         File apkFile = new File(task.savePath, task.fileName);
         if (apkFile.exists()) {
            try {
               PackageInfo packageInfo = ApkUtils.getPackageInfo(this.downloadTask, apkFile);
               if (packageInfo != null) {
                  // task is reused here as a flag, and a non-null value selects the override name.
                  // For example, installType 2 with override "x.y" reports "x.y", while
                  // installType 1 or an empty override reports the parsed package name.
                  if (this.installType != 1 && !TextUtils.isEmpty(this.downloadTask.overridePackageName)) {
                     task = this.downloadTask;
                  } else {
                     task = null;
                  }

                  String packageName;
                  if (task != null) {
                     packageName = this.downloadTask.overridePackageName;
                  } else {
                     packageName = packageInfo.packageName;
                  }

                  if (appActions != null) {
                     int downloadId = this.downloadTask.getId();
                     task = this.downloadTask;
                     Objects.requireNonNull(task);
                     // Only the download id and the fixed value 1 are passed; the chosen package
                     // name is not.
                     appActions.handleDownloadNotification(downloadId, 1);
                  }

                  if (installHandler != null) {
                     task = this.downloadTask;
                     // Receives the same value 1, the download, the chosen package name and an
                     // empty string.
                     installHandler.onInstallEvent(1, task, packageName, "");
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }

   public ApkInstallTask(Context context, DownloadInfo downloadTask, int installType) {
      this.context = context;
      this.downloadTask = downloadTask;
      this.installType = installType;
   }
}
