/*
 * Builds a new JSONObject holding one key/value pair, written through JsonUtils.put.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonUtils3 {
    public static JSONObject ofPair(String key, String value) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, key, value);
        return json;
    }
}
