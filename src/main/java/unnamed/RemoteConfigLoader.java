/*
 * Replaces the parsed rules in ConfigStore with the rules JSON taken from the cached app settings.
 * The whole body is wrapped by ExceptionReporter. When isTracked is true for the class or for the
 * instance, the method returns without doing anything, and any throwable is reported against the
 * instance or the class.
 */
package unnamed;

import com.facebook.internal.FetchedAppSettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteConfigLoader {
    public static boolean enabled;
    public static final RemoteConfigLoader INSTANCE = new RemoteConfigLoader();

    // Replaces the stored rules with the ones from the cached app settings.
    public static final void loadFromCache(RemoteConfigLoader remoteConfigLoader) {
        if (ExceptionReporter.isTracked(RemoteConfigLoader.class)) {
            return;
        }
        try {
            if (!ExceptionReporter.isTracked(remoteConfigLoader)) {
                try {
                    // If the settings object or its rules string is null, the current rules are
                    // left unchanged.
                    AppSettings settings = FetchedAppSettingsManager.queryAppSettings(AppContextProvider.getAppId(), false);
                    if (settings != null) {
                        String str = settings.rulesJson;
                        if (str != null) {
                            ConfigStore store = ConfigStore.INSTANCE;
                            try {
                                // Rules are cleared before parsing and a JSONException is
                                // swallowed. Malformed JSON can therefore leave the store empty or
                                // only partly filled.
                                ConfigStore.rules().clear();
                                ConfigStore.parse(new JSONObject(str));
                            } catch (JSONException e) {
                            }
                        }
                    }
                } catch (Throwable th) {
                    ExceptionReporter.reportException(th, remoteConfigLoader);
                }
            }
        } catch (Throwable th) {
            ExceptionReporter.reportException(th, RemoteConfigLoader.class);
        }
    }
}
