package unnamed;

import java.util.List;

/**
 * Sends one app event, wrapped in a single-item list, as custom app events for an application ID
 * through the AppEventsServiceWrapper singleton. Throwables are caught and passed to
 * ExceptionReporter, so none escape run.
 */
public final class SendEventsRunnable implements Runnable {

    public final String applicationId;
    public final AppEvent eventBatch;

    public SendEventsRunnable(String applicationId, AppEvent eventBatch) {
        this.applicationId = applicationId;
        this.eventBatch = eventBatch;
    }

    @Override
    public final void run() {
        // When isTracked returns true for this runnable, run does nothing.
        if (!ExceptionReporter.isTracked(this)) {
            try {
                String appId = this.applicationId;
                List events = AppUtilsKt.singletonListOf(this.eventBatch);
                Boolean serviceAvailable = AppEventsServiceWrapper.serviceAvailable;
                // Failures inside this block, including the application ID check, are reported
                // against AppEventsServiceWrapper; a failure outside it is reported against this
                // runnable.
                if (!ExceptionReporter.isTracked(AppEventsServiceWrapper.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(appId, "applicationId");
                        AppEventsServiceWrapper.INSTANCE.sendEvents(AppEventsServiceWrapper.EventType.CUSTOM_APP_EVENTS, appId, events);
                    } catch (Throwable th) {
                        ExceptionReporter.reportException(th, AppEventsServiceWrapper.class);
                    }
                }
            } catch (Throwable th2) {
                ExceptionReporter.reportException(th2, this);
            }
        }
    }
}
