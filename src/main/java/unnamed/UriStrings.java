/*
 * Concatenates a string with the Uri's string form; a null Uri appends "null".
 */
package unnamed;

import android.net.Uri;

public final class UriStrings {

    public static String appendUri(String str, Uri uri) {
        return str + uri;
    }
}
