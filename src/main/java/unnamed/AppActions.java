/*
 * Groups several helpers that share one context, chosen by a mode number: reacting to
 * download-notification clicks, saving a Java crash to a file, reporting a canceled download,
 * deciding whether invalid downloaded files may be installed, and showing a bottom-sheet date
 * picker. Download handling looks up the download's record and its install task, then reports
 * events through the shared event reporter. For package archives it also queues install attempts
 * on the shared install scheduler's handler. The crash path fills a parameter object, wraps it
 * through the component factory and writes it under the Java crash directory. The mode set at
 * construction also decides the invalid-file answer.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dornenex.toxx.R;
import com.dornenex.toxx.app.timer.edit.CalendarSwitcher;

import j$.time.LocalDate;
import j$.time.OffsetDateTime;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActions {
    /**
     * Fixed at construction. Mode 1 swaps in the application context, modes 2 and 3 null-check the
     * context, and shouldForbidInvalidFileInstall returns true outright for mode 0.
     */
    public final int mode;
    /**
     * handleDownloadNotification returns early when this is null, which the default mode allows.
     */
    public Context context;

    public AppActions(Context context, int mode){
        this.mode = mode;
        switch (mode){
            default:
                this.context = context;
                break;
            case 1:
                // The application context outlives any single activity, so holding it here does
                // not keep a screen alive.
                this.context = context.getApplicationContext();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                break;
            case 3:
                Intrinsics.checkNotNullParameter(context, "context");
                this.context = context;
                break;
        }
    }

    /**
     * clickAction picks the reaction. Action 1 reports the click and, for a package archive,
     * queues install work; actions 3, 5, 6 and 7 each send one notification event; actions 0, 2, 4
     * and any other value do nothing. Nothing happens at all when the context is null, the
     * download is unknown, its source type is 0, or no install task matches it.
     */
    public void handleDownloadNotification(int downloadId, int clickAction) {
        Context context = this.context;
        if (context == null) {
            return;
        }
        DownloadInfo info = com.ss.android.socialbase.downloader.downloader.a.o(context).c(downloadId);
        if (info == null || info.getSourceType() == 0) {
            return;
        }
        InstallTask installTask = TaskManager.Holder.INSTANCE.getNativeModelByInfo(info);
        if (installTask == null) {
            return;
        }
        switch (clickAction) {
            case 0:
            case 2:
            case 4:
            default:
                break;
            case 1: {
                EventJsonHelper.handleNotificationClick(info, installTask);
                if ("application/vnd.android.package-archive".equals(info.mimeType)) {
                    // Creates the shared scheduler lazily, rechecking inside the class lock after
                    // the unlocked check.
                    if (InstallScheduler.instance == null) {
                        synchronized (InstallScheduler.class) {
                            if (InstallScheduler.instance == null) {
                                InstallScheduler.instance = new InstallScheduler();
                            }
                        }
                    }
                    InstallScheduler scheduler = InstallScheduler.instance;
                    long modelId = installTask.modelId;
                    long extraValue = installTask.extraValue;
                    String logExtra = installTask.logExtra;
                    String savePath = info.getSavePath();
                    String packageName = installTask.packageName;
                    String fileName = info.getFileName();
                    // Bundles the ids, paths and names that the scheduler's handler receives with
                    // message 200.
                    InstallRequest request = new InstallRequest(info.getId(), modelId, extraValue, logExtra, savePath,
                            packageName, fileName);
                    RemoteConfig config = RemoteConfig.obtain(info.getId());
                    // Labelled block: leaving it with break skips the silent-install attempt and
                    // falls through to the retry scheduling below. The attempt runs only when the
                    // per-download setting is 0 (the default of 1 skips it), the ROM version is
                    // one of the two checked strings, and the enterprise install service exists.
                    silentInstall: {
                        if (config.optInt("back_miui_silent_install", 1) == 0) {
                            RomUtils.loadRomInfo();
                            if (!"V10".equals(RomUtils.romVersion)) {
                                RomUtils.loadRomInfo();
                                if (!"V11".equals(RomUtils.romVersion)) {
                                    break silentInstall;
                                }
                            }
                            // If the service is missing, nothing is reported and control falls
                            // through to the retry scheduling.
                            if (PackageUtils.hasService(DownloaderGlobals.getContext(), "com.miui.securitycore",
                                    "com.miui.enterprise.service.EntInstallService")) {
                                Object succeedFlag = info.getExtraData().get("extra_silent_install_succeed");
                                String tag = DownloadConstants.TAG;
                                boolean succeeded = false;
                                // A flag of the wrong type throws ClassCastException, which is
                                // swallowed, so the flag counts as false.
                                try {
                                    if (succeedFlag != null) {
                                        succeeded = (Boolean) succeedFlag;
                                    }
                                } catch (ClassCastException ignore) {
                                }
                                if (succeeded) {
                                    // the silent install already ran, so only check its outcome later
                                    Message message = scheduler.handler.obtainMessage(200, request);
                                    message.arg1 = 2;
                                    // With no configured interval, the outcome check fires after
                                    // 60000 ms. The return below also skips the retry scheduling.
                                    int interval = config.optInt("check_silent_install_interval", 60000);
                                    scheduler.handler.sendMessageDelayed(message, interval);
                                    return;
                                }
                                InstallTask failedTask = TaskManager.Holder.INSTANCE.getNativeModel(request.modelId);
                                JSONObject result = new JSONObject();
                                // Stays -1 if building the JSON throws; otherwise 5 is the failure
                                // code passed to the callback and sent with the event.
                                int resultCode = -1;
                                try {
                                    result.put("ttdownloader_type", "miui_silent_install");
                                    result.put("ttdownloader_message",
                                            "miui_silent_install_failed: has not started service");
                                    resultCode = 5;
                                } catch (Exception ignore) {
                                }
                                ResultInfo resultInfo = new ResultInfo(resultCode, result.toString());
                                // A default callback is installed lazily so that onResult has a
                                // target.
                                if (DownloaderGlobals.installCallback == null) {
                                    DownloaderGlobals.installCallback = new DefaultInstallCallback();
                                }
                                DownloaderGlobals.installCallback.onResult(null, resultInfo, resultCode);
                                EventReporter.Holder.INSTANCE.sendEvent("embeded_ad", "ah_result", result, failedTask);
                            }
                        }
                    }
                    // Retry scheduling runs only when the global setting is exactly 1. It runs
                    // whether or not the silent-install block reported a failure.
                    if (DownloaderGlobals.getSettings().optInt("is_enable_start_install_again") == 1) {
                        long elapsed = System.currentTimeMillis() - scheduler.lastInstallTime;
                        long delay = DownloaderGlobals.getSettings().optLong("start_install_interval");
                        // An unset or zero interval means 300000 ms.
                        if (delay == 0L) {
                            delay = 300000L;
                        }
                        long minInterval = DownloaderGlobals.getSettings().optLong("next_install_min_interval");
                        long defaultMinInterval = 10000L;
                        long nextInstallTime;
                        // Worked example with both settings unset. If 4000 ms have passed since
                        // the last attempt, that is under the 10000 ms floor, so wait = 6000,
                        // delay = 306000 ms and lastInstallTime becomes now + 6000. If 15000 ms
                        // have passed, delay stays 300000 and lastInstallTime becomes now.
                        if (elapsed < (minInterval == 0L ? 10000L : minInterval)) {
                            // keep at least the minimum interval between two install attempts
                            long configuredMinInterval = DownloaderGlobals.getSettings().optLong("next_install_min_interval");
                            long wait = (configuredMinInterval != 0L ? configuredMinInterval : defaultMinInterval) - elapsed;
                            delay += wait;
                            nextInstallTime = System.currentTimeMillis() + wait;
                        } else {
                            nextInstallTime = System.currentTimeMillis();
                        }
                        // Storing the planned time makes the next call measure its gap from this
                        // attempt.
                        scheduler.lastInstallTime = nextInstallTime;
                        Handler handler = scheduler.handler;
                        // Message 200 carries the request and leaves arg1 at 0, unlike the outcome
                        // check above, which sets it to 2.
                        handler.sendMessageDelayed(handler.obtainMessage(200, request), delay);
                    }
                }

                break;
            }
            case 3: {
                // Only this event carries extra install fields; actions 5, 6 and 7 send none.
                JSONObject extra = EventJsonHelper.appendInstallInfo(new JSONObject(), info);
                EventReporter.Holder.INSTANCE.sendEvent("download_notification", "download_notification_install", extra, installTask);
                break;
            }

            case 5: {
                EventReporter.Holder.INSTANCE.sendEvent("download_notification", "download_notification_pause", null, installTask);
                break;
            }

            case 6: {
                EventReporter.Holder.INSTANCE.sendEvent("download_notification", "download_notification_continue", null, installTask);
                break;
            }
            case 7: {
                EventReporter.Holder.INSTANCE.sendEvent("download_notification", "download_notification_click", null, installTask);
                break;
            }
        }

    }
    /**
     * Collects a Java crash into a parameter object, adds device, memory, activity and thread
     * details, wraps it for the JAVA crash type and saves it as a file in the Java crash
     * directory. A crashTime of 0 means the current time. Throws IllegalArgumentException when the
     * component factory was never initialised; that check runs after the crash is recorded through
     * UploadHelper.
     */
    public void reportJavaCrash(long crashTime, Thread thread, Throwable throwable){
        Context ctx = context;
        if (crashTime == 0) {
            crashTime = System.currentTimeMillis();
        }
        CrashParams params = new CrashParams();
        params.put("isJava", 1);
        params.put("event_type", "java_crash");
        params.put("timestamp", System.currentTimeMillis());
        params.put("data", StackUtils.getStackTrace(throwable));
        boolean isOOM = false;
        if (throwable != null) {
            try {
                int depth = 0;
                // Walks the cause chain looking for an OutOfMemoryError. The depth cap ends the
                // loop after the 22nd throwable, so a long or cyclic chain cannot loop forever.
                // For example, an OOM wrapped in two exceptions is found at depth 2.
                for (Throwable cause = throwable; (cause != null); cause = cause.getCause()) {
                    if (cause instanceof OutOfMemoryError) {
                        isOOM = true;
                        break;
                    }
                    if (depth > 20) {
                        break;
                    }
                    depth++;
                }
            } catch (Throwable ignore) {
            }
        }
        params.put("isOOM", isOOM);
        params.put("crash_time", crashTime);
        params.put("process_name", DeviceInfoUtils.getProcessName(ctx));
        String processName = DeviceInfoUtils.getProcessName(ctx);
        boolean remoteProcess = false;
        // The process counts as remote when its name has a colon, or when it matches neither the
        // package name nor the application's process name; a null name also counts as remote.
        // Example: a process named pkg:push is remote, while plain pkg is not.
        if ((processName != null && processName.contains(":"))
                || ((processName == null || !processName.equals(ctx.getPackageName()))
                && (processName == null || !processName.equals(ctx.getApplicationInfo().processName)))) {
            remoteProcess = true;
        }
        if (remoteProcess) {
            params.put("remote_process", 1);
        }
        JSONObject jSONObject = params.json;
        // Device details are best effort: any failure here is swallowed and the crash is still
        // saved.
        try {
            DeviceInfoUtils.addBasicInfo(jSONObject);
            ActivityManager activityManager = (ActivityManager) (ctx.getSystemService(
                    Context.ACTIVITY_SERVICE));
            if (activityManager != null) {
                // Memory info is added only when the service is present, but activity info is
                // requested even when it is null.
                DeviceInfoUtils.addMemoryInfo(jSONObject, activityManager);
            }
            DeviceInfoUtils.addActivityInfo(jSONObject, activityManager);
        } catch (Throwable ignore) {
        }

        //处理线程信息
        String crashThreadName = null;
        if (thread != null) {
            crashThreadName = thread.getName();
        }
        if (crashThreadName != null) {
            params.put("crash_thread_name", crashThreadName);
        }
        // When no thread was given, a null name is passed here and crash_thread_name is left out.
        String s = StackUtils.getAllThreadStacks(crashThreadName);
        params.put("all_thread_stacks", s);

        CrashType crashType;
        crashType = CrashType.JAVA;
        UploadHelper.recordCrash(context, "java", Thread.currentThread().getName());
        if (ComponentFactory.instance == null)
            throw new IllegalArgumentException("CrashContextAssembly not init");
        CrashParams wrapped = ComponentFactory.instance.wrap(crashType, params);
        if (AnrReporter.INSTANCE == null)
            AnrReporter.INSTANCE = new AnrReporter(NpthHost.context);
        AnrReporter reporter = AnrReporter.INSTANCE;
        JSONObject data = wrapped.json;
        // Nothing is written for empty data. The file name uses nanoTime so that crashes saved in
        // quick succession get distinct names. Write failures are swallowed.
        if (data != null && data.length() > 0) {
            try {
                NpthHost.crashSettings.refresh();
                Context hostContext = NpthHost.context;
                CrashConfig crashConfig = NpthHost.crashConfig;
                UploadHelper.saveCrashFile(CrashPaths.getJavaCrashDir(reporter.context),
                        String.format("java_%s.npth", String.valueOf(System.nanoTime())),
                        "https://apmlog.snssdk.com/apm/collect/crash/", data, true);
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Hands the cancellation to the dispatcher's handler first, then reports it. With reporting on
     * (the per-download default of 1), a cancel event is sent only if a task exists and its
     * cancel-handled flag is not set. With reporting off, the cancel is reported as download error
     * 1012 instead. A null info does nothing.
     */
    public void onDownloadCanceled(DownloadInfo info) {
        if (info == null) {
            return;
        }

        DownloadDispatcher dispatcher = DownloadDispatcher.getInstance();
        // Posting runs the cancel later through the handler, so it may not have finished when the
        // reporting below starts.
        dispatcher.handler.post(new CancelTask(dispatcher, info));
        final RemoteConfig config = RemoteConfig.obtain(info.getId());
        if (config.optInt("report_download_cancel",
                1) == 1) {
            EventReporter reporter = EventReporter.Holder.INSTANCE;
            new ResultInfo(1012, "");
            InstallTask installTask = TaskManager.Holder.INSTANCE.getNativeModelByInfo(info);
            if (installTask != null && !installTask.cancelHandled.get()) {
                JSONObject event = new JSONObject();
                try {
                    EventJsonHelper.appendDownloadInfo(event, info);
                    event.putOpt("fail_status", installTask.failStatus);
                    event.putOpt("fail_msg", installTask.failMessage);
                    event.put("download_failed_times", installTask.downloadFailedTimes);
                    // Skipped for an unknown size to avoid dividing by zero. For example, 250 of
                    // 1000 bytes gives 0.25.
                    if (info.totalBytes > 0L) {
                        event.put("download_percent", (double) info.getDownloadedBytes() / info.totalBytes);
                    }
                    event.put("download_status", info.getStatus());
                    long currentTimeMillis = System.currentTimeMillis();
                    long startDownloadTime = installTask.startDownloadTime;
                    if (startDownloadTime > 0L) {
                        event.put("time_from_start_download", currentTimeMillis - startDownloadTime);
                    }
                    if (installTask.getResumeTime() > 0L) {
                        event.put("time_from_download_resume", currentTimeMillis - installTask.getResumeTime());
                    }
                    // These flags use 1 for true and 2 for false.
                    event.put("is_update_download", installTask.isUpdateDownload ? 1 : 2);
                    event.put("can_show_notification", NotificationUtils.areNotificationsEnabled() ? 1 : 2);
                    event.put("has_send_download_failed_finally", installTask.failedFinallySent.get() ? 1 : 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                reporter.sendEvent(installTask.eventTag, "download_cancel", event, installTask);
            }

        } else {
            EventReporter.Holder.INSTANCE.reportDownloadError(info, new ResultInfo(1012, ""));
        }


    }
    /**
     * Mode 0 always forbids. Other modes follow the global setting, where only the value 1 forbids
     * and a missing key counts as 0.
     */
    public boolean shouldForbidInvalidFileInstall() {
        switch (mode){
            case 0:{
                return true;
            }
            default:{
                InstallSettings.getInstance();
                return DownloaderGlobals.getSettings().optInt("forbid_invalidte_download_file_install", 0) == 1;
            }

        }

    }
    /**
     * Shows a bottom sheet with a calendar set to initialTime's date and a line showing the
     * current time. The layout's views are looked up one by one, and missingId follows each lookup
     * so the exception at the end names the first absent view. The date-change listener is
     * attached only when time is non-null, and the complete button gets the callback and the
     * dialog.
     */
    public void showDatePicker(OffsetDateTime initialTime, OffsetDateTime time, Function1<? super OffsetDateTime, Unit> callback) {
        Intrinsics.checkNotNullParameter(initialTime, "initialTime");
        Intrinsics.checkNotNullParameter(callback, "f");
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.fragment_timer_date_picker, null, false);
        int missingId = R.id.btnTimerDatePickerComplete;
        Button btnTimerDatePickerComplete = (Button) ViewBindingUtils.findChildViewById(view, R.id.btnTimerDatePickerComplete);
        if (btnTimerDatePickerComplete != null) {
            missingId = R.id.btnTimerDatePickerToday;
            Button btnTimerDatePickerToday = (Button) ViewBindingUtils.findChildViewById(view, R.id.btnTimerDatePickerToday);
            if (btnTimerDatePickerToday != null) {
                missingId = R.id.textTimerDatePickerNow;
                TextView textNow = (TextView) ViewBindingUtils.findChildViewById(view, R.id.textTimerDatePickerNow);
                if (textNow != null) {
                    missingId = R.id.viewTimerDatePickerCalendar;
                    GregorianLunarCalendarView calendarView = (GregorianLunarCalendarView) ViewBindingUtils.findChildViewById(view,
                            R.id.viewTimerDatePickerCalendar);
                    if (calendarView != null) {
                        missingId = R.id.viewTimerDatePickerCalendarSwitcher;
                        CalendarSwitcher calendarSwitcher = (CalendarSwitcher) ViewBindingUtils.findChildViewById(view,
                                R.id.viewTimerDatePickerCalendarSwitcher);
                        if (calendarSwitcher != null) {
                            BottomSheetBinding binding = new BottomSheetBinding((ConstraintLayout) view,
                                    btnTimerDatePickerComplete, btnTimerDatePickerToday, textNow, calendarView,
                                    calendarSwitcher);
                            dialog.setContentView(binding.getRoot());
                            Context dialogContext = dialog.getContext();
                            Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
                            // Formats the current time with the dialog's context, so the label
                            // shows when the sheet opened.
                            String a = TimerFormatter.formatDateTimeMillis(dialogContext, System.currentTimeMillis());
                            textNow.setText(a);
                            calendarSwitcher.setListener(new WindowInsetsHandler(binding));
                            LocalDate localDate = initialTime.toLocalDate();
                            Calendar calendar = Calendar.getInstance();
                            // Fields 1, 2 and 5 are Calendar's YEAR, MONTH and DAY_OF_MONTH. MONTH
                            // is zero-based, so a LocalDate month of 3 becomes 2.
                            calendar.set(1, localDate.getYear());
                            calendar.set(2, localDate.getMonthValue() - 1);
                            calendar.set(5, localDate.getDayOfMonth());
                            // Reapplies the view's own theme and normal colours before setConfigs
                            // builds the calendar.
                            int theme = calendarView.mThemeColorG;
                            int normal = calendarView.mNormalTextColor;
                            calendarView.setThemeColor(theme);
                            calendarView.setNormalColor(normal);
                            calendarView.setConfigs(calendar, true, false);
                            if (time != null) {

                                calendarView.setOnDateChangedListener(new TabListener(binding, time));

                            }
                            btnTimerDatePickerToday.setOnClickListener(new ClickHandler2(binding, null));
                            btnTimerDatePickerComplete.setOnClickListener(new DispatchingClickListener(binding, callback, dialog));
                            dialog.show();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the today button is missing,
        // missingId still holds that button's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
