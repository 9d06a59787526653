/*
 * Looks up the handler registered for taskId and has it handle that task. A missing handler does
 * nothing, and any exception is printed and swallowed so the runnable does not throw.
 */
package unnamed;

import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

public class DownloadActionRunnable implements Runnable {
    public final int taskId;

    @Override
    public void run() {
        try {
            DownloadTaskHandler downloadTask = DownloadDispatcher.getInstance().getHandler(this.taskId);
            if (downloadTask != null) {
                downloadTask.handleTask(this.taskId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadActionRunnable(DownloadHandleService service, int i) {
        this.taskId = i;
    }
}
