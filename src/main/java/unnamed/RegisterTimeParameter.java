/*
 * Adds install_id, device_id, ssid and register_time from stored preferences to a JSON payload. A
 * stored register time is reset to 0, both in preferences and in the payload, when either id fails
 * JsonUtils.isNotEmpty.
 */
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterTimeParameter extends BaseParameter {
    public final ParamStorage storage;
    public RegisterTimeParameter(ParamStorage storage) {
        super(true, false, false);
        this.storage = storage;
    }

    @Override
    public boolean addToJson(JSONObject json) throws JSONException {
        SharedPreferences sp = storage.preferences;
        String installId = sp.getString("install_id", null);
        String deviceId = sp.getString("device_id", null);
        String ssid = sp.getString("ssid", null);
        JsonUtils.putSafe(json, "install_id", installId);
        JsonUtils.putSafe(json, "device_id", deviceId);
        JsonUtils.putSafe(json, "ssid", ssid);
        // A missing value reads as 0, and 0 skips the check below.
        long registerTime = sp.getLong("register_time", 0L);
        if (registerTime != 0L) {
            // Example: register_time 1000 with device_id null resets the stored value to 0 and
            // writes 0 to the JSON.
            boolean shouldClear = !JsonUtils.isNotEmpty(installId) || !JsonUtils.isNotEmpty(deviceId);
            if (shouldClear) {
                sp.edit().putLong("register_time", 0L).apply();
                registerTime = 0L;
            }
        }
        json.put("register_time", registerTime);
        // Always returns true once all four keys have been written.
        return true;
    }
}
