/*
 * Turns sync requests into one-time WorkManager jobs that delete or upload timers, diaries, notes,
 * categories and moods, pin a timer, or post a bonus task. Each job builder gets
 * CommonUtils.withConnectedConstraint before it is built. Every instance method that schedules
 * sync work, except postBonusTask, first asks isCloudBackupDisabled and returns without queuing
 * anything when backup is off. Deletes are queued as independent jobs that carry a server id.
 * Uploads and the pin use unique names with REPLACE, so a new request supersedes a pending one of
 * the same name. scheduleDownloadBeforeUpload writes two preference flags before queuing the diary
 * job, and the two download callbacks clear them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;

import com.dornenex.toxx.data.worker.DeleteCategoryWorker;
import com.dornenex.toxx.data.worker.DeleteDiaryWorker;
import com.dornenex.toxx.data.worker.DeleteMoodWorker;
import com.dornenex.toxx.data.worker.DeleteNoteWorker;
import com.dornenex.toxx.data.worker.DeleteTimerWorker;
import com.dornenex.toxx.data.worker.DownloadUploadDiaryWorker;
import com.dornenex.toxx.data.worker.PinTimerWorker;
import com.dornenex.toxx.data.worker.PostBonusTaskWorker;
import com.dornenex.toxx.data.worker.UploadMoodWorker;
import com.dornenex.toxx.data.worker.UploadTimerWorker;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import kotlin.jvm.internal.Intrinsics;

public final class CloudSyncScheduler implements DataSyncScheduleRepository {
    public final Context context;
    /**
     * Holds the backup switch read by the guarded methods and the two download flags written by
     * scheduleDownloadBeforeUpload and cleared by the callbacks.
     */
    public final SharedPreferences preferences;

    public CloudSyncScheduler(Context context, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.preferences = sharedPreferences;
    }

    /**
     * The lookup defaults to false, so backup counts as disabled until "pref_cloud_backup" has
     * been stored as true, and a fresh install schedules no sync work.
     */
    public final boolean isCloudBackupDisabled() {
        return !preferences.getBoolean("pref_cloud_backup", false);
    }

    /**
     * Uses plain enqueue, not unique work, so deleting two timers queues two separate jobs; the id
     * goes under "server_id", the same key the mood and category deletes use.
     */
    @Override
    public void deleteTimer(long serverId) {
        if (isCloudBackupDisabled()) {
            return;
        }
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager enqueuer = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DeleteTimerWorker.class);
        // Applied to the builder before build(), so the enqueued request includes whatever
        // constraint this sets.
        CommonUtils.withConnectedConstraint(builder);
        Data data = new Data.Builder().putLong("server_id", serverId).build();
        builder.setInputData(data);
        enqueuer.enqueue(builder.build());
    }

    /**
     * The static helper it calls stores the id under "diary_server_id" rather than "server_id".
     */
    @Override
    public void deleteDiary(long serverId) {
        if (isCloudBackupDisabled()) {
            return;
        }
        enqueueDeleteDiary(context, serverId);
    }

    /**
     * The static helper it calls stores the id under "note_server_id".
     */
    @Override
    public void deleteNote(long serverId) {
        if (isCloudBackupDisabled()) {
            return;
        }
        enqueueDeleteNote(context, serverId);
    }

    @Override
    public void deleteCategory(long serverId) {
        if (isCloudBackupDisabled()) {
            return;
        }
        enqueueDeleteCategory(context, serverId);
    }

    /**
     * Same steps as deleteTimer, with a different worker class and the same "server_id" key.
     */
    @Override
    public void deleteMood(long serverId) {
        if (isCloudBackupDisabled()) {
            return;
        }
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager enqueuer = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DeleteMoodWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        Data data = new Data.Builder().putLong("server_id", serverId).build();
        builder.setInputData(data);
        enqueuer.enqueue(builder.build());
    }

    /**
     * No input data is attached. REPLACE on the name "upload_timers" cancels any pending or
     * running job of that name, so rapid repeated calls end in one job.
     */
    @Override
    public void uploadTimers() {
        if (isCloudBackupDisabled()) {
            return;
        }
        WorkManager enqueuer = WorkManager.getInstance(context);
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UploadTimerWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();
        enqueuer.enqueueUniqueWork("upload_timers", policy, workRequest);
    }

    /**
     * All pins share the unique name "pin_timer", so pinning timer 5 and then timer 9 before the
     * first job finishes leaves only the job carrying 9.
     */
    @Override
    public void pinTimer(long serverId) {
        if (isCloudBackupDisabled()) {
            return;
        }
        WorkManager enqueuer = WorkManager.getInstance(context);
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PinTimerWorker.class);
        Data data = new Data.Builder().putLong("server_id", serverId).build();
        builder.setInputData(data);
        CommonUtils.withConnectedConstraint(builder);
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();
        enqueuer.enqueueUniqueWork("pin_timer", policy, workRequest);
    }

    /**
     * Queues DownloadUploadDiaryWorker under "upload_diaries". scheduleDownloadBeforeUpload also
     * reaches the worker through this method.
     */
    @Override
    public void uploadDiaries() {
        if (isCloudBackupDisabled()) {
            return;
        }
        WorkManager enqueuer = WorkManager.getInstance(context);
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DownloadUploadDiaryWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();
        enqueuer.enqueueUniqueWork("upload_diaries", policy, workRequest);
    }

    /**
     * Uses the unique name "mood", so repeated calls replace one another like the other uploads.
     */
    @Override
    public void uploadMood() {
        if (isCloudBackupDisabled()) {
            return;
        }
        WorkManager enqueuer = WorkManager.getInstance(context);
        ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(UploadMoodWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();
        enqueuer.enqueueUniqueWork("mood", policy, workRequest);
    }

    @Override
    public void scheduleDownloadBeforeUpload(boolean downloadOnly) {
        if (isCloudBackupDisabled()) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        // The download-before-upload flag is always set to true. downloadOnly only decides
        // pref_download_only, so passing false still sets the first flag.
        edit.putBoolean("pref_download_before_upload", true);
        edit.putBoolean("pref_download_only", downloadOnly);
        // apply() updates the in-memory preferences at once, so the flags are in place before the
        // job below is queued, even if the disk write is still pending.
        edit.apply();
        // Goes through uploadDiaries, which checks the backup switch again and replaces any
        // pending diary job with one queued after the flags were written.
        uploadDiaries();
    }

    /**
     * Does not check the backup switch. With KEEP, a call made while a "post_bonus_task" job is
     * still pending or running queues nothing, so that call's type and time are not sent.
     */
    @Override
    public void postBonusTask(int type) {
        WorkManager enqueuer = WorkManager.getInstance(context);
        ExistingWorkPolicy policy = ExistingWorkPolicy.KEEP;
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(PostBonusTaskWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        // The time is read when the job is scheduled, not when it runs, so a job held back by the
        // network constraint still carries the call time.
        Data data = new Data.Builder().putInt("type", type).putLong("time", System.currentTimeMillis()).build();
        builder.setInputData(data);
        OneTimeWorkRequest workRequest = (OneTimeWorkRequest) builder.build();
        enqueuer.enqueueUniqueWork("post_bonus_task", policy, workRequest);
    }

    /**
     * Clears only pref_download_before_upload; pref_download_only stays as set until
     * onDownloadFinished.
     */
    @Override
    public void onDownloadSucceeded() {
        // The download the next diary upload would run first (pref_download_before_upload) is done.
        preferences.edit().putBoolean("pref_download_before_upload", false).apply();
    }

    /**
     * Clears only pref_download_only. Together with onDownloadSucceeded it resets both flags
     * written by scheduleDownloadBeforeUpload, and neither callback checks the backup switch.
     */
    @Override
    public void onDownloadFinished() {
        preferences.edit().putBoolean("pref_download_only", false).apply();
    }

    /**
     * Static and without the backup check, so callers must check the opt-in first, as deleteDiary
     * does before calling it.
     */
    public static final void enqueueDeleteDiary(Context context, long serverId) {
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager enqueuer = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DeleteDiaryWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        Data data = new Data.Builder().putLong("diary_server_id", serverId).build();
        builder.setInputData(data);
        enqueuer.enqueue(((OneTimeWorkRequest.Builder) builder).build());
    }

    public static final void enqueueDeleteNote(Context context, long serverId) {
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager enqueuer = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DeleteNoteWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        Data data = new Data.Builder().putLong("note_server_id", serverId).build();
        builder.setInputData(data);
        enqueuer.enqueue(((OneTimeWorkRequest.Builder) builder).build());
    }

    /**
     * Unlike the diary and note helpers, stores the id under the plain "server_id" key.
     */
    public static final void enqueueDeleteCategory(Context context, long serverId) {
        Intrinsics.checkNotNullParameter(context, "context");
        WorkManager enqueuer = WorkManager.getInstance(context);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(DeleteCategoryWorker.class);
        CommonUtils.withConnectedConstraint(builder);
        Data data = new Data.Builder().putLong("server_id", serverId).build();
        builder.setInputData(data);
        enqueuer.enqueue(((OneTimeWorkRequest.Builder) builder).build());
    }
}
