/*
 * Builds one HTTP client with the configured timeouts and an optional TncInterceptor, and links it
 * to per-instance TNC state held by TncManager. Construction only sets up the client. init must be
 * called afterwards to assign the instance id, run the one-time state setup and start the
 * controller in the right processes. The three sender factories share this one HttpClient.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class TncHttpClient {
    /**
     * Zero until init copies the id from the TncContext. TncManager looks up state by this id.
     */
    public int instanceId;
    public HttpClient httpClient;
    /**
     * Null when the builder turned the interceptor off. In that case init has no interceptor to
     * tag with the instance id.
     */
    public TncInterceptor tncInterceptor;

    public TncHttpClient(Builder builder) {
        HttpClient.Builder builder2 = new HttpClient.Builder();
        // Timeouts are passed in milliseconds, the unit Builder stores after checkedMillis.
        builder2.connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS);
        builder2.writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS);
        builder2.readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS);
        if (builder.tncInterceptorEnabled) {
            this.tncInterceptor = new TncInterceptor();
            builder2.interceptors.add(this.tncInterceptor);
        }
        this.httpClient = new HttpClient(builder2);
    }

    public void init(Context context, boolean startOutsideMainProcess, boolean probeEnabled, TncContext tncContext) {
        // probeEnabled and tncContext are overwritten on every init call. The synchronized block
        // below runs only once per state.
        int id = this.instanceId = tncContext.id();
        TncInterceptor interceptor = this.tncInterceptor;
        if (interceptor != null) {
            interceptor.instanceId = id;
        }
        TncManager.getInstance().stateFor(this.instanceId).probeEnabled = probeEnabled;
        TncManager.getInstance().stateFor(this.instanceId).tncContext = tncContext;
        TncState state = TncManager.getInstance().stateFor(this.instanceId);
        boolean mainProcess = ProcessUtils.isMainProcess(context);
        // Locking the shared state object and checking initialized makes the setup run only once,
        // even if several clients call init for the same instance id at the same time.
        synchronized (state) {
            if (!state.initialized) {
                state.context = context;
                state.mainProcess = mainProcess;
                state.probe = new TncProbe(context, mainProcess, state.instanceId);
                if (mainProcess) {
                    // Probe settings saved in shared preferences are read only in the main
                    // process. In other processes these fields keep whatever the state already
                    // holds.
                    SharedPreferences sharedPreferences = state.context.getSharedPreferences(state.prefsName(), 0);
                    state.probeCmd = sharedPreferences.getInt("tnc_probe_cmd", 0);
                    state.probeVersion = sharedPreferences.getLong("tnc_probe_version", 19700101000L);
                }
                Logger.debug("TNCManager", "initTnc, isMainProc: " + mainProcess + " probeCmd: " + state.probeCmd + " probeVersion: " + state.probeVersion);
                state.controller = TncManager.getInstance().controller(state.instanceId, state.context);
                state.initialized = true;
            }
        }
        String processName = ProcessUtils.processName(context);
        boolean pushProcess = processName != null && (processName.endsWith(":push") || processName.endsWith(":pushservice"));
        // Push processes prepare and start the controller here. So do other non-main processes
        // when startOutsideMainProcess is true.
        if (pushProcess || !ProcessUtils.isMainProcess(context) && startOutsideMainProcess) {
            TncManager.getInstance().controller(this.instanceId, context).prepare();
            TncManager.getInstance().controller(this.instanceId, context).start();
        }
        // Non-main processes stop here, and the main process goes on to prepare and start the
        // controller.
        if (!ProcessUtils.isMainProcess(context)) {
            return;
        }
        TncManager.getInstance().controller(this.instanceId, context).prepare();
        TncManager.getInstance().controller(this.instanceId, context).start();
    }

    public PushSender newPushSender() {
        return new PushSender(this.httpClient);
    }

    public EventSender newEventSender() {
        return new EventSender(this.httpClient);
    }

    public LogSender newLogSender() {
        return new LogSender(this.httpClient);
    }

    public static final class Builder {
        public boolean tncInterceptorEnabled = true;
        public int connectTimeout;
        public int readTimeout;
        public int writeTimeout;

        /**
         * Each timeout defaults to 10000 ms.
         */
        public Builder() {
            new ArrayList<>();
            this.connectTimeout = 10000;
            this.readTimeout = 10000;
            this.writeTimeout = 10000;
        }

        public Builder setConnectTimeout(long duration, TimeUnit timeUnit) {
            this.connectTimeout = checkedMillis("timeout", duration, timeUnit);
            return this;
        }

        public Builder setReadTimeout(long duration, TimeUnit timeUnit) {
            this.readTimeout = checkedMillis("timeout", duration, timeUnit);
            return this;
        }

        public Builder setWriteTimeout(long duration, TimeUnit timeUnit) {
            this.writeTimeout = checkedMillis("timeout", duration, timeUnit);
            return this;
        }

        public TncHttpClient build() {
            return new TncHttpClient(this);
        }

        /**
         * Converts a duration to whole milliseconds for an int field. It rejects a negative
         * duration, a null unit and results above Integer.MAX_VALUE ms. It also rejects a positive
         * duration that truncates to 0 ms, such as 500 microseconds. A duration of 0 gives 0.
         */
        public static int checkedMillis(String name, long duration, TimeUnit timeUnit) {
            if (duration < 0) {
                throw new IllegalArgumentException(Concat.join(name, " < 0"));
            } else if (timeUnit != null) {
                long millis = timeUnit.toMillis(duration);
                if (millis <= 2147483647L) {
                    if (millis != 0 || duration <= 0) {
                        return (int) millis;
                    }
                    throw new IllegalArgumentException(Concat.join(name, " too small."));
                }
                throw new IllegalArgumentException(Concat.join(name, " too large."));
            } else {
                throw new NullPointerException("unit == null");
            }
        }
    }
}
