/*
 * Reacts to response headers of a download. The first call reads the Content-Length header into a
 * size and reports it to the owner of a DownloadSizeChecker.SizeCallback through onSizeKnown,
 * together with that callback's stored fields. The shared started flag on the DownloadSizeChecker
 * makes every later header callback return at once, so the size is reported at most once per
 * checker. The taskInfo given to the constructor must be a DownloadSizeChecker.SizeCallback, since
 * onHeaders casts it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSizeListener implements HeaderListener {
    public final DownloadSizeChecker sizeCalculator;
    public final DownloadTask.Callback taskInfo;

    public DownloadSizeListener(DownloadSizeChecker sizeCalculator, DownloadTask.Callback taskInfo) {
        this.sizeCalculator = sizeCalculator;
        this.taskInfo = taskInfo;
    }

    public void onHeaders(Map<String, String> headers) {
        // Only the first header callback gets past here, because started is checked and set in one
        // atomic step.
        if (!this.sizeCalculator.started.compareAndSet(false, true)) {
            return;
        }
        Objects.requireNonNull(this.sizeCalculator);
        long contentLength = 0;
        // Null or empty headers leave the length at 0. A value that fails to parse is printed and
        // also leaves it at 0, because the assignment never happens.
        if (headers != null && headers.size() != 0) {
            try {
                Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Header names are matched without regard to case. The search stops at the
                    // first match, so a later duplicate header is ignored.
                    if ("content-length".equalsIgnoreCase(key)) {
                        contentLength = Long.parseLong(value);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (contentLength > 0) {
            JSONObject sizeInfo = new JSONObject();
            try {
                sizeInfo.putOpt("apk_size", Long.valueOf(contentLength));
                sizeInfo.putOpt("available_space", Long.valueOf(DownloadSizeChecker.getAvailableSpace()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        DownloadTask.Callback callback = this.taskInfo;
        // Any other DownloadTask.Callback type throws ClassCastException here, after started has
        // already been set, so no later call can report the size.
        DownloadSizeChecker.SizeCallback sizeCallback = (DownloadSizeChecker.SizeCallback) callback;
        sizeCallback.owner.onSizeKnown(sizeCallback.first, sizeCallback.second, contentLength, sizeCallback.third, sizeCallback.fourth, sizeCallback.fifth);
    }
}
