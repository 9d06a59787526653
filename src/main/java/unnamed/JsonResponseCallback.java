/*
 * A success and failure callback pair, each receiving a code, message and JSON data.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResponseCallback {
    void onSuccess(int code, String message, JSONObject data);

    void onFailure(int code, String message, JSONObject data);
}
