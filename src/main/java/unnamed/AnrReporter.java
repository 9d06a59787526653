/*
 * Saves a JSON report as a file in the crash directory, then posts the same report directly to the
 * collection endpoint. The saved file is deleted only when the post returns error code zero and a
 * path came back from the save. If the post fails or anything throws, the file stays on disk.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import org.json.JSONObject;

public class AnrReporter {

    /**
     * The static instance keeps a Context alive, and the lint warning about that leak is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile AnrReporter instance;

    public volatile Context context;

    // Stores the report on disk first and deletes that copy once the direct upload succeeded.
    public void upload(JSONObject report) {
        // A null report or one with no keys is ignored without saving or posting.
        if (report != null && report.length() > 0) {
            try {
                NpthHost.instance.ensureReady();
                Context hostContext = NpthHost.context;
                NpthConfig config = NpthHost.config;
                // The file name is built from System.nanoTime, for example anr_123456789.npth, so
                // successive reports get distinct names.
                String path = CrashFileStore.save(StoragePaths.crashDir(this.context),
                        String.format("anr_%s.npth", String.valueOf(System.nanoTime())),
                        "https://apmlog.snssdk.com/apm/collect/crash/", report, true);
                // The scene marker is added to the report only after the save call and just before
                // the direct post.
                report.put("upload_scene", "direct");
                if (CrashUploader.post("https://apmlog.snssdk.com/apm/collect/crash/", report.toString(), true).errorCode == 0
                        && !TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (Throwable unused) {
            }
        }
    }

    public AnrReporter(Context context) {
        this.context = context;
    }
}
