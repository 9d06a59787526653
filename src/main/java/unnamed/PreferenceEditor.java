/*
 * Holds a name and a SharedPreferences.Editor. The editor comes from the default preferences when
 * str2 is null, or otherwise from the file named str2 opened with mode 0 (MODE_PRIVATE).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceEditor implements PreferenceWriter {

    public final SharedPreferences.Editor editor;
    public final String name;

    public PreferenceEditor(Context context, String str, String str2) {
        this.name = str;
        // The application context is used, so the passed context is not the one kept for the
        // preferences lookup.
        Context applicationContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = str2 == null ? PreferenceManager.getDefaultSharedPreferences(applicationContext) : applicationContext.getSharedPreferences(str2, 0);
        this.editor = sharedPreferences.edit();
    }
}
