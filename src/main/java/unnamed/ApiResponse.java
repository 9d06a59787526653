/*
 * Holds one response from an API call: a typed payload, a numeric code, a message and optional
 * extra data and headers.
 */
package unnamed;

import java.util.Map;

public class ApiResponse<T> {

    public T data;
    public int code;
    public String message;
    public ResponseExtra extra;

    /**
     * Only the four-argument constructor sets headers, so responses built with three arguments
     * keep null here; neither constructor sets extra.
     */
    public Map<String, String> headers;

    public ApiResponse(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public ApiResponse(int code, T data, String message, Map<String, String> headers) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.headers = headers;
    }
}
