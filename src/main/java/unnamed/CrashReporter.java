/*
 * Reports errors when monitoring is enabled in the config JSON, first rethrowing them wrapped in
 * CrashException on debuggable builds, then building a message and stack-trace payload and
 * requiring a tracker to exist. InstanceHolder holds one eagerly created shared instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.Objects;

import org.json.JSONObject;

public class CrashReporter implements ErrorHandler{

    public final void rethrowIfDebug(Throwable t){
        boolean debug = false;
        Context context = AppGlobals.getContext();
        try {
            // If reading the flags throws, the build counts as non-debuggable and nothing is
            // rethrown.
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e){
            debug = false;
        }
        if (debug) throw new CrashException(t);


    }
    @Override
    public void reportError(Throwable e, String msg) {
        reportError(true, e, msg);
    }
    public void reportError(boolean rethrow, Throwable e, String msg) {
        // Checked before the rethrow, so disabling monitoring also silences the debug crash.
        if (isMonitorDisabled()) return;
        if (e == null) {
            e = new Throwable();
        }
        if (rethrow) {
            rethrowIfDebug(e);
        }
        // The payload is built but not handed to the tracker.
        final JSONObject data = new JSONObject();
        // An empty or null msg falls back to the throwable's own message.
        JsonUtils.put(data, "msg", TextUtils.isEmpty(msg) ? e.getMessage() : msg);
        JsonUtils.put(data, "stack", Log.getStackTraceString(e));
        // Throws NullPointerException when no tracker is set.
        Objects.requireNonNull(AppGlobals.getTracker());
    }

    public final boolean isMonitorDisabled(){
        // Any value other than 1, such as 0 or 2, disables reporting; a missing key means enabled.
        return AppGlobals.getConfigJson().optInt("enable_monitor", 1) != 1;
    }

    public static class InstanceHolder{
        public static CrashReporter instance = new CrashReporter();
    }
}
