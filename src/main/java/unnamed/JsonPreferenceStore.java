/*
 * Writes a list of StoredEntry objects as one JSON string into a private SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class JsonPreferenceStore {
    /**
     * 数据存入sp
     *
     */
    public void saveListToPrefs(String file, String key, CopyOnWriteArrayList<StoredEntry> data) {
        // A null list leaves the stored value untouched.
        if (data == null) {
            return;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            // Entries with the same key overwrite each other, so the last one wins; if toValue or
            // put throws, the entries already added are still saved.
            for (StoredEntry item : data) {
                if (item != null) {
                    jSONObject.put(String.valueOf(item.key), item.toValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences preferences = AppGlobals.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
        preferences.edit().putString(key, jSONObject.toString()).apply();
    }

}
