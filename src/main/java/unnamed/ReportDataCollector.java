/*
 * Abstract base that fills a ReportData with runtime diagnostics for one report. The diagnostics
 * are the activity history, running tasks, start time, foreground state, pid, battery, plugins,
 * patches, storage, recent logcat lines, session id, global filters, a fresh UUID and custom data
 * registered for this appKey. collect runs these probes in sequence and mostly guards each one
 * separately, so a failing probe usually just leaves its section empty, zero or absent. The plugin
 * manager and filters come from NpthHost global state.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportDataCollector {
    public Context context;
    public AppKey appKey;
    public ActivityTracker activityTracker;
    public BatteryMonitor batteryInfo;
    public PluginManager pluginManager;

    public ReportDataCollector(AppKey appKey, Context context, ActivityTracker activityTracker, BatteryMonitor batteryInfo) {
        this.appKey = appKey;
        this.context = context;
        this.activityTracker = activityTracker;
        this.batteryInfo = batteryInfo;
        // Read from NpthHost at construction time, so the plugin holder must be populated before a
        // collector is created.
        this.pluginManager = (PluginManager) NpthHost.pluginHolder.pluginManager;
    }

    public ReportData collect(ReportData reportData) {
        // With a null argument a new ReportData is filled; otherwise the caller's object is filled
        // in place and returned.
        if (reportData == null) {
            reportData = new ReportData();
        }

        ActivityTracker activityTracker = this.activityTracker;
        // Both the activity trace and the running tasks are written only when a tracker was
        // supplied.
        if (activityTracker != null) {
            JSONObject activityTrace = new JSONObject();
            // A JSONException stops adding the remaining trace keys, but the partly filled object
            // is still stored under activity_trace.
            try {
                activityTrace.put("last_create_activity", activityTracker.formatActivity(activityTracker.lastCreateActivity, activityTracker.lastCreateTime));
                activityTrace.put("last_start_activity", activityTracker.formatActivity(activityTracker.lastStartActivity, activityTracker.lastStartTime));
                activityTrace.put("last_resume_activity", activityTracker.formatActivity(activityTracker.lastResumeActivity, activityTracker.lastResumeTime));
                activityTrace.put("last_pause_activity", activityTracker.formatActivity(activityTracker.lastPauseActivity, activityTracker.lastPauseTime));
                activityTrace.put("last_stop_activity", activityTracker.formatActivity(activityTracker.lastStopActivity, activityTracker.lastStopTime));
                activityTrace.put("alive_activities", activityTracker.getAliveActivities());
                activityTrace.put("finish_activities", activityTracker.getFinishActivities());
            } catch (JSONException ignored) {
            }
            reportData.put("activity_trace", activityTrace);
            JSONArray runningTasksArray = new JSONArray();
            try {
                ActivityManager activityManager = (ActivityManager) activityTracker.context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    // At most five tasks are requested. Tasks without a baseActivity are skipped,
                    // and a JSON error drops only that one task.
                    List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(5);
                    if (runningTasks != null) {
                        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTasks) {
                            if (runningTaskInfo != null && runningTaskInfo.baseActivity != null) {
                                try {
                                    JSONObject task = new JSONObject();
                                    task.put("id", runningTaskInfo.id);
                                    task.put("package_name", runningTaskInfo.baseActivity.getPackageName());
                                    task.put("description", runningTaskInfo.description);
                                    task.put("number_of_activities", runningTaskInfo.numActivities);
                                    task.put("number_of_running_activities", runningTaskInfo.numRunning);
                                    task.put("topActivity", runningTaskInfo.topActivity != null ? runningTaskInfo.topActivity.toString() : null);
                                    task.put("baseActivity", runningTaskInfo.baseActivity.toString());
                                    runningTasksArray.put(task);
                                } catch (JSONException ignored) {
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            reportData.put("running_tasks", runningTasksArray);
        }
        long startTime = NpthHost.startTime;

        try {
            reportData.put("start_time", startTime);
            // The readable form uses the default locale and joins the date and time fields with
            // underscores.
            reportData.put("app_start_time_readable", new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date(startTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The app counts as foreground when the first foreground process belongs to this package
        boolean isForeground = false;
        Context context = this.context;
        if (context != null) {
            String packageName = context.getPackageName();
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                    if (processes != null) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : processes) {
                            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                // Only the first foreground process is examined, and only its
                                // first package. If the context is null, or no process is
                                // foreground, isForeground stays false and is_background is
                                // reported as true.
                                isForeground = packageName.equals(processInfo.pkgList[0]);
                                break;
                            }
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        reportData.put("is_background", !isForeground);
        reportData.put("pid", android.os.Process.myPid());

        reportData.put("battery", batteryInfo.batteryPercent);

        // Each plugin becomes an object with package_name and version_code; a null map gives an
        // empty array. This section writes straight to reportData.json.
        Map<String, Integer> pluginVersions = this.pluginManager.getPluginVersions();
        JSONArray pluginInfo = new JSONArray();
        try {
            if (pluginVersions != null) {
                for (String packageName : pluginVersions.keySet()) {
                    JSONObject plugin = new JSONObject();
                    plugin.put("package_name", packageName);
                    plugin.put("version_code", pluginVersions.get(packageName));
                    pluginInfo.put(plugin);
                }
            }
            reportData.json.put("plugin_info", pluginInfo);
        } catch (Exception ignored) {
        }
        // Declared here but only used later, for the logcat process.
        Process process = null;
        try {
            // The mini-app id is always 0. With org.json, putting a null value removes the key, so
            // miniapp_version does not appear.
            reportData.json.put("miniapp_id", 0);
            reportData.json.put("miniapp_version", null);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<String> patchInfo = this.pluginManager.getPatchInfo();
        JSONArray patchInfoArray = new JSONArray();
        // patch_info is always written, and is an empty array when there are no patches.
        if (patchInfo != null && !patchInfo.isEmpty()) {
            for (String patch : patchInfo) {
                patchInfoArray.put(patch);
            }
        }
        reportData.put("patch_info", patchInfoArray);

        Context applicationContext = this.context;

        JSONObject storage = new JSONObject();
        // Each storage probe falls back to 0 on failure. inner_app_used is the size of the app's
        // data directory, found as the parent of its files directory. The inner free and total
        // figures come from the root directory's partition. The sdcard figures stay 0 unless
        // external storage is mounted.
        try {
            long appUsed = 0L;
            try {
                appUsed = StorageUtils.getFolderSize(applicationContext.getFilesDir().getParentFile());
            } catch (Exception ignored) {
            }
            storage.put("inner_app_used", appUsed);
            long innerFree = 0L;
            try {
                innerFree = new StatFs(Environment.getRootDirectory().getPath()).getFreeBytes();
            } catch (Throwable ignored) {
            }
            storage.put("inner_free", innerFree);
            long innerTotal = 0L;
            try {
                innerTotal = new StatFs(Environment.getRootDirectory().getPath()).getTotalBytes();
            } catch (Throwable ignored) {
            }
            storage.put("inner_total", innerTotal);
            long sdcardAppUsed;
            try {
                if (StorageUtils.isExternalStorageMounted()) {
                    File externalFilesDir = applicationContext.getExternalFilesDir(null);
                    sdcardAppUsed = externalFilesDir != null ? StorageUtils.getFolderSize(externalFilesDir.getParentFile()) : 0L;
                } else {
                    sdcardAppUsed = 0L;
                }
            } catch (Exception e) {
                sdcardAppUsed = 0L;
            }
            storage.put("sdcard_app_used", sdcardAppUsed);
            long sdcardFree;
            try {
                sdcardFree = StorageUtils.isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getFreeSpace() : 0L;
            } catch (Exception e) {
                sdcardFree = 0L;
            }
            storage.put("sdcard_free", sdcardFree);
            long sdcardTotal = 0L;
            try {
                if (StorageUtils.isExternalStorageMounted()) {
                    sdcardTotal = Environment.getExternalStorageDirectory().getTotalSpace();
                }
            } catch (Exception ignored) {
            }
            storage.put("sdcard_total", sdcardTotal);
        } catch (Exception ignored) {
        }
        reportData.put("storage", storage);

        CopyOnWriteArrayList<String> logcatLines = new CopyOnWriteArrayList<>();
        String[] logLevels = {"*:V", "*:D", "*:I", "*:W", "*:E", "*:F"};
        // Builds "logcat -t 512 *:D", which asks for the last 512 lines at debug level and above;
        // only the second entry of logLevels is used.
        String[] command = {"logcat", "-t", String.valueOf(512), logLevels[1]};

        try {
            process = Runtime.getRuntime().exec(command);
            // Separate reader threads drain stdout and stderr so the process cannot block on a
            // full pipe. Both append to the same CopyOnWriteArrayList, which is iterated later on
            // this thread.
            new LogcatStreamReader(process.getInputStream(), logcatLines).start();
            new LogcatStreamReader(process.getErrorStream(), logcatLines).start();
            // The killer thread limits the run to 3000 ms. API 26 and above also wait with that
            // timeout, while older versions wait with no limit and depend on the killer. The
            // process is destroyed in finally whatever happens.
            new ProcessTimeoutKiller(process, 3000L).start();
            if (Build.VERSION.SDK_INT >= 26) {
                process.waitFor(3000L, TimeUnit.MILLISECONDS);
            } else {
                process.waitFor();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        JSONArray logcat = new JSONArray();
        // Copies whatever lines have been collected at this point, in the order they were added.
        for (String line : logcatLines) {
            logcat.put(line);
        }
        reportData.put("logcat", logcat);

        String sessionId = this.pluginManager.getSessionId();
        // session_id is added only when it is non-empty.
        if (!TextUtils.isEmpty(sessionId)) {
            reportData.put("session_id", sessionId);
        }

        reportData.put("business", "default");
        Map filters = NpthHost.filters.getFilters();
        if (filters != null) {
            JSONObject filtersObject = new JSONObject();
            // Filters are copied key by key, and a key whose value cannot be stored is skipped
            // without dropping the others.
            for (String key : (Set<String>) filters.keySet()) {
                try {
                    filtersObject.put(key, filters.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            reportData.put("filters", filtersObject);
        }
        // A new random UUID is generated on every call, so each report gets its own id.
        reportData.put("crash_uuid", UUID.randomUUID().toString());
        // Providers are looked up by this collector's appKey. A provider that throws is skipped,
        // and when two providers return the same key, the later one's value overwrites the earlier
        // one.
        List customDataProviders = (List) ((Map) NpthHost.filters.customDataProviders).get(this.appKey);
        if (customDataProviders != null) {
            JSONObject custom = new JSONObject();
            for (CustomDataProvider provider : (List<CustomDataProvider>) customDataProviders) {
                Map customData = null;
                try {
                    customData = provider.getCustomData(this.appKey);
                } catch (Throwable ignored) {
                }
                if (customData != null) {
                    try {
                        for (String key : (Set<String>) customData.keySet()) {
                            custom.put(key, customData.get(key));
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            reportData.put("custom", custom);
        }
        return reportData;
    }
}
