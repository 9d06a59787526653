/*
 * String and string-set reads that fall back to the default, and a string write.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit

fun SharedPreferences.readString(key: String, defValue: String): String = getString(key, defValue) ?: defValue

fun SharedPreferences.readStringSet(key: String, defValue: Set<String>): Set<String> = getStringSet(key, defValue) ?: defValue

/**
 * Written with apply, asynchronously.
 */
fun SharedPreferences.writeString(key: String, value: String) = edit { putString(key, value) }
