/*
 * Marks the download service as started and runs queued work, using the 262144 flag to choose
 * which callback sets the started state.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

public class DownloadServiceStarter extends BaseService {
    @Override
    public void onStartCommand(Intent intent, int flags, int startId) {
        if (Logger2.isLoggable()) {
            Logger2.debug("", "onStartCommand");
        }
        // With the flag off the started state is set here; with it on, the main-thread callback
        // sets it and clears startPending.
        if (!Flags.isEnabled(262144)) {
            started = true;
        }
        dispatchPendingTasks();
    }

    @Override
    public void onStartCommandOnMainThread() {
        if (Flags.isEnabled(262144)) {
            started = true;
            startPending = false;
            if (Logger2.isLoggable()) {
                Logger2.debug("", "onStartCommandOnMainThread");
            }
        }
    }

    @Override
    public void startService(Context context, ServiceConnection serviceConnect) {
        // Starts the service with an explicit intent; any throwable is printed, not rethrown.
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
