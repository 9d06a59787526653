/*
 * Callback receiving a key with three JSONObject arguments per event.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonListener {
    void onEvent(String key, JSONObject value, JSONObject parent, JSONObject jsonObject);
}
