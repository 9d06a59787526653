/*
 * Handles the three outcomes of a download alert dialog shown over a TTDelegateActivity for one
 * InstallTask. Cancel and negative click both finish the activity; the negative click first sends
 * a cancel event and dismisses the dialog. A positive click sends a click event and tries to open
 * the app by URL. If that fails it falls back to opening by package name, reports which path
 * succeeded or failed, then dismisses and finishes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

import org.json.JSONObject;

public class AppLinkDialogListener implements DownloadAlertDialog.Callback {

    public final InstallTask appLink;
    public final TTDelegateActivity activity;

    public AppLinkDialogListener(TTDelegateActivity delegateActivity, InstallTask installTask) {
        this.activity = delegateActivity;
        this.appLink = installTask;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        TTDelegateActivity delegateActivity = this.activity;
        ActivityHelper.finishActivity(delegateActivity);
    }

    @Override
    public void onNegativeClick(DialogInterface dialogInterface) {
        EventReporter.Holder.INSTANCE.sendEvent(null, "market_openapp_cancel", null, this.appLink);
        dialogInterface.dismiss();
        ActivityHelper.finishActivity(this.activity);
    }

    @Override
    public void onPositiveClick(DialogInterface dialogInterface) {
        String openUrl;
        // With a null task, every open attempt and report is skipped, but the dialog is still
        // dismissed and the activity finished below.
        if (this.appLink != null) {
            RemoteConfig remoteConfig = RemoteConfig.instance;
            // Only an app_link_opt value of exactly 1 enables the URL attempt. Any other value,
            // including the default 0, passes a null URL to openByUrl.
            if (remoteConfig.getInt("app_link_opt", 0) == 1) {
                openUrl = this.appLink.openUrl;
            } else {
                openUrl = null;
            }
            JSONObject params = new JSONObject();
            EventParams.fill(params, this.appLink);
            JsonUtils.put(params, "applink_source", "dialog_click_by_sdk");
            EventReporter.Holder.INSTANCE.sendEvent(null, "applink_click", params, this.appLink);
            OpenResult result = AppLinkOpener.openByUrl(openUrl, this.appLink);
            int status = result.status;
            // Status 2 from the URL attempt starts the package fallback, whose result overwrites
            // status, so the checks below see the package outcome. A URL failure is reported only
            // when a non-empty URL was actually tried.
            if (status == 2) {
                if (!TextUtils.isEmpty(openUrl)) {
                    AppLinkEvents.onUrlOpenFailed("dialog_by_url", result, params, this.appLink);
                }
                result = AppLinkOpener.openByPackage(AppGlobals.getContext(), this.appLink.packageName, this.appLink);
                status = result.status;
            }
            // Status 1 reports a URL open, 3 a package open and 4 a package failure; any other
            // status reaches the monitor branch.
            if (status != 1) {
                if (status != 3) {
                    if (status == 4) {
                        AppLinkEvents.onPackageOpenFailed("dialog_by_package", result, params, this.appLink);
                    } else {
                        // The monitor branch runs only while enable_monitor is 1, which is also
                        // its default.
                        if (AppGlobals.getSettings().optInt("enable_monitor", 1) == 1) {
                            RuntimeException exception = new RuntimeException("AppLinkClickDialog default");
                            Context context = AppGlobals.getContext();
                            boolean debuggable = false;
                            try {
                                // ApplicationInfo.FLAG_DEBUGGABLE
                                if ((context.getApplicationInfo().flags & 2) != 0) {
                                    debuggable = true;
                                }
                            } catch (Exception ignored) {
                            }
                            // In a debuggable app, an unexpected status is thrown as
                            // MonitorException, so the dismiss and finish below do not run.
                            if (debuggable) {
                                throw new MonitorException(exception);
                            }
                            JSONObject monitorData = JsonObjects.of("msg", "AppLinkClickDialog default");
                            Throwable throwable = new Throwable();
                            String stack = null;
                            try {
                                stack = Log.getStackTraceString(throwable);
                            } catch (Exception ignored) {
                            }
                            JsonFields.put(monitorData, "stack", stack);
                        }
                    }
                } else {
                    AppLinkEvents.onPackageOpened("dialog_by_package", params, this.appLink);
                }
            } else {
                AppLinkEvents.onUrlOpened("dialog_by_url", params, this.appLink);
            }
        }
        // Reached on every path that does not throw, including a null task.
        dialogInterface.dismiss();
        ActivityHelper.finishActivity(this.activity);
    }
}
