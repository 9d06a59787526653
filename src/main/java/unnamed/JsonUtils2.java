/*
 * Static JSON and string helpers. One reads a value as a long, with 0 on any failure. Another
 * returns the first non-empty string. Two more copy or merge objects' top-level keys, and the last
 * tests a remote-config flag together with a mime string.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    public static long optLong(JSONObject obj, String key) {
        if (obj == null) {
            return 0;
        }

        // A missing key gives an empty string, which fails parsing below and so yields 0; a JSON
        // number 42 comes back as "42" and parses to 42.
        String value = obj.optString(key);
        long longValue = 0;
        try {
            longValue = Long.valueOf(value);
        } catch (NumberFormatException e) {
            // not a number: keep 0
        }
        return longValue;
    }

    public static String firstNonEmpty(String... strings) {
        for (String string : strings) {
            // Null and zero-length entries are both skipped, so (null, "", "a") returns "a".
            if (!TextUtils.isEmpty(string)) {
                return string;
            }
        }

        return "";
    }

    public static JSONObject copyInto(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return to;
        }
        try {
            Iterator<String> keys = from.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // put overwrites, so keys already in to take from's values; on an exception, keys
                // copied so far stay.
                to.put(key, from.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return to;
    }

    public static JSONObject merge(JSONObject... all) {
        JSONObject merging = new JSONObject();

        if (all == null || all.length == 0) {
            return merging;
        }

        // Later objects win on duplicate keys, e.g. {a:1} then {a:2} gives {a:2}; null entries are
        // skipped.
        for (JSONObject one : all) {
            if (one != null) {
                copyInto(one, merging);
            }
        }

        return merging;
    }

    public static boolean isPatchMime(RemoteConfig remoteConfig, String mime) {
        // 1 is passed as the fallback to getInt. The literal's equals makes a null mime yield
        // false.
        return remoteConfig != null
                && remoteConfig.getInt("apk_update_handler_enable", 1) == 1
                && "application/ttpatch".equals(mime);
    }
}
