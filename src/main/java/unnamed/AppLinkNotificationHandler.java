/*
 * Handles clicks on download notifications for the app-link flow. For a non-null download,
 * handleAppLinkClick looks up the install task recorded for it. Without a task, it launches the
 * package's launcher intent directly. With one, it reports a click event, tries the task's open
 * URL, falls back to opening by package, and reports the outcome by result type. Both branches
 * then cancel the download's notification and return true. handleNotificationAction uses remote
 * config to decide whether the action is consumed, and shouldIntercept never intercepts.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;

import org.json.JSONObject;

public class AppLinkNotificationHandler implements NotificationClickHandler {
    @Override // unnamed.NotificationClickHandler
    public boolean handleAppLinkClick(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return false;
        }
        InstallTask byInfo = NativeModelManager.Holder.INSTANCE.getNativeModelByInfo(downloadInfo);
        // No recorded task: each failure path (empty package name, no launch intent, or
        // startActivity throwing) creates an OpenResult with its own code.
        if (byInfo == null) {
            Context context = AppGlobals.getContext();
            String packageName = downloadInfo.packageName;
            if (TextUtils.isEmpty(packageName)) {
                new OpenResult(4, 11, 2);
            } else {
                if (context == null) {
                    context = AppGlobals.getContext();
                }
                Intent launchIntent = JsonUtils.getLaunchIntent(context, packageName);
                if (launchIntent == null) {
                    new OpenResult(4, 22, 2);
                } else {
                    launchIntent.putExtra("start_only_for_android", true);
                    try {
                        context.startActivity(launchIntent);
                    } catch (Exception ignored) {
                        new OpenResult(4, 23, 2);
                    }
                }
            }
        } else {
            String openUrl = byInfo.openUrl;
            JSONObject jSONObject = new JSONObject();
            // The payload is filled from the task, then tagged with its source. The same object is
            // reused by every outcome report below.
            EventParams.fill(jSONObject, byInfo);
            JsonUtils.put(jSONObject, "applink_source", "notify_click_by_sdk");
            EventReporter.Holder.INSTANCE.sendEvent(null, "applink_click", jSONObject, byInfo);
            OpenResult result = AppLinkLauncher.openByUrl(openUrl, byInfo);
            // On type 2, the URL attempt is reported as a failure, but only when a URL was
            // present. The package attempt's result then replaces the URL result.
            if (result.type == 2) {
                if (!TextUtils.isEmpty(openUrl)) {
                    AppLinkEvents.reportUrlFailure("notify_by_url", result, jSONObject, byInfo);
                }
                result = AppLinkLauncher.openByPackage(AppGlobals.getContext(), byInfo.packageName, byInfo);
            }
            // Type 1 reports URL success, 3 package success and 4 package failure; any other type
            // takes the monitor path below.
            int type = result.type;
            if (type != 1) {
                if (type != 3) {
                    if (type != 4) {
                        boolean monitorDisabled = false;
                        // The monitor path runs unless the setting enable_monitor (default 1) is
                        // set to something other than 1.
                        if (AppGlobals.getSettings().optInt("enable_monitor", 1) != 1) {
                            monitorDisabled = true;
                        }
                        if (!monitorDisabled) {
                            RuntimeException exception = new RuntimeException("AppLinkClickNotification default");
                            Context context = AppGlobals.getContext();
                            boolean debuggable = false;
                            try {
                                // ApplicationInfo.FLAG_DEBUGGABLE
                                if ((2 & context.getApplicationInfo().flags) != 0) {
                                    debuggable = true;
                                }
                            } catch (Exception ignored) {
                            }
                            // In a debuggable app, an unexpected type throws MonitorException out
                            // of the click handler. Otherwise a JSON message carrying the current
                            // stack trace is built.
                            if (debuggable) {
                                throw new MonitorException(exception);
                            }
                            JSONObject monitorJson = JsonFactory.create("msg", "AppLinkClickNotification default");
                            Throwable trace = new Throwable();
                            String stack = null;
                            try {
                                stack = Log.getStackTraceString(trace);
                            } catch (Exception ignored) {
                            }
                            JsonSafe.put(monitorJson, "stack", stack);
                        }
                    } else {
                        AppLinkEvents.reportPackageFailure("notify_by_package", result, jSONObject, byInfo);
                    }
                } else {
                    AppLinkEvents.reportPackageSuccess("notify_by_package", jSONObject, byInfo);
                }
            } else {
                AppLinkEvents.reportUrlSuccess("notify_by_url", jSONObject, byInfo);
            }
        }
        // Reached by both branches, including when every launch attempt failed.
        NotificationRegistry.getInstance().cancel(downloadInfo.getId());
        return true;
    }

    @Override // unnamed.NotificationClickHandler
    public boolean handleNotificationAction(DownloadInfo downloadInfo) {
        // When notification_opt_2 is 1 for this download, the action is always consumed. A
        // download in status -2 is also handed to DownloadHandlerService.a together with the app
        // actions and its event listener.
        RemoteConfig config = RemoteConfig.forId(downloadInfo.getId());
        if (config.optInt("notification_opt_2", 0) == 1) {
            if (downloadInfo.getStatus() == -2) {
                AppActions actions = DownloaderCore.getInstance().appActions;
                NotificationEventListener eventListener = com.ss.android.socialbase.downloader.downloader.a.o(AppGlobals.getContext()).e(downloadInfo.getId());
                DownloadHandlerService.a(AppGlobals.getContext(), downloadInfo, actions, eventListener);
            }
            return true;
        }
        JSONObject jSONObject = AppGlobals.baseJson;
        // Otherwise the action is consumed only when disable_delete_dialog is 1 for this download.
        return config.optInt("disable_delete_dialog", 0) == 1;
    }

    public AppLinkNotificationHandler(HandlerRegistry registry) {
    }

    @Override // unnamed.NotificationClickHandler
    public boolean shouldIntercept(DownloadInfo downloadInfo) {
        return false;
    }
}
