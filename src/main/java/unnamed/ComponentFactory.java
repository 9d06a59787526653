/*
 * Lazily builds one report-data collector per report type and runs it over a payload. All
 * collectors share the context, preferences store and battery monitor created in the constructor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class ComponentFactory {

    public Context context;
    public PreferencesStore prefs;
    public BatteryMonitor store;
    public Map<ReportType, ReportDataCollector> cache = new HashMap<>();

    /**
     * Returns what the type's collector makes of payload, creating and caching that collector on
     * first use. For example, the first DEVICE call creates a DeviceInfoCollector and later DEVICE
     * calls reuse it. Other types leave builder null, so nothing is cached and payload comes back
     * unchanged.
     */
    public ReportPayload wrap(ReportType type, ReportPayload payload) {
        ReportDataCollector builder = cache.get(type);
        if (builder == null) {
            switch (type) {
                case APP_LIFE:
                    // APP_LIFE and ACTS use the same collector class, built here with 0 and for
                    // ACTS with 1.
                    builder = new AppStatusCollector(context, prefs, store, 0);
                    break;
                case ACTS:
                    builder = new AppStatusCollector(context, prefs, store, 1);
                    break;
                case DEVICE:
                    builder = new DeviceInfoCollector(context, prefs, store);
                    break;
            }
            if (builder != null) {
                cache.put(type, builder);
            }
        }
        if (builder != null) {
            payload = builder.collect(payload);
        }
        return payload;
    }

    @SuppressLint("StaticFieldLeak")
    public static volatile ComponentFactory instance;

    public ComponentFactory(Context context) {
        this.context = context;
        this.prefs = new PreferencesStore(context);
        this.store = new BatteryMonitor(this.context);
    }
}
