/*
 * Every accessor resolves to getPreferences, so all helpers share one private file and the aliases
 * differ only in name. Each write goes through edit().apply(), which updates memory at once and
 * writes to disk later.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default shared preferences (the file PreferenceManager uses: "<package>_preferences")
 * and small read/write helpers over them.
 */
object PreferenceUtils {
    /**
     * The file name is the package name plus a suffix, so a package a.b gives a.b_preferences.
     * MODE_PRIVATE limits the file to this app.
     */
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /**
     * Returns the same file as getPreferences, and so do the four aliases below.
     */
    @JvmStatic
    fun prefs(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun preferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun default(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getDefault(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getDefaultPreferences(context: Context): SharedPreferences = getPreferences(context)

    @JvmStatic
    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean =
        getPreferences(context).getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) {
        // Looks up the file, then delegates to the SharedPreferences overload, so both overloads
        // write the same way.
        putBoolean(getPreferences(context), key, value)
    }

    @JvmStatic
    fun putBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        // apply() returns at once and does not report a failed disk write.
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun saveBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
        putBoolean(preferences, key, value)
    }

    @JvmStatic
    fun putLong(preferences: SharedPreferences, key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    @JvmStatic
    fun getString(preferences: SharedPreferences, key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    /**
     * The stored value of [key]; when there is none, the value [orElse] gives, which is then stored.
     */
    @JvmStatic
    fun getStringOrElse(preferences: SharedPreferences, key: String, orElse: () -> String): String {
        // A stored string returns here. Only a missing key, read as null, falls through to orElse.
        preferences.getString(key, null)?.let { return it }
        val value = orElse()
        // The value is stored so that later calls return it without calling orElse again. For
        // example, a value generated once is then reused.
        preferences.edit().putString(key, value).apply()
        return value
    }
}
