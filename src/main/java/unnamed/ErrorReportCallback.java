/*
 * When the error-report feature check reports enabled, builds an ErrorReport from the message and
 * uploads its file and text. This only happens if the report has both a message and a timestamp.
 */
package unnamed;

import com.facebook.internal.FeatureManager;

public final class ErrorReportCallback implements FeatureManager.Callback {
    public final String message;

    public ErrorReportCallback(String message) {
        this.message = message;
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            try {
                ErrorReport errorReport = new ErrorReport(message);
                if (errorReport.message != null && errorReport.timestamp != null) {
                    ErrorUploader.upload(errorReport.file, errorReport.toString());
                }
            } catch (Exception unused) {
            }
        }
    }
}
