/*
 * Parses a JSON object whose values are objects with "k" and "v" fields, and adds one ConfigEntry
 * per usable item to a set shared by the whole process. Entries accumulate across load calls, and
 * since ConfigEntry compares by identity, loading the same JSON twice adds a second set of
 * objects. Every accessor first asks CrashShieldHandler.isObjectCrashing and returns null when it
 * reports true. Any Throwable raised while reading is handed to
 * CrashShieldHandler.handleThrowable, and null is returned.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

import org.json.JSONObject

class ConfigEntry private constructor(
    val key: String,
    val keys: List<String>,
    val value: String
) {
    companion object {
        /**
         * CopyOnWriteArraySet lets callers iterate the set while load adds to it.
         */
        private val entries: MutableSet<ConfigEntry> = CopyOnWriteArraySet()

        fun load(json: JSONObject) {
            val iterator = json.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                // Values that are not JSON objects are skipped, and so are items whose "k" is
                // missing or empty.
                val item = json.optJSONObject(key) ?: continue
                val keysString = item.optString("k")
                val value = item.optString("v")
                if (keysString.isEmpty()) {
                    continue
                }
                // "k" is split on commas without trimming, so "a, b" yields "a" and " b".
                entries()!!.add(
                    ConfigEntry(
                        key = key,
                        keys = keysString.split(","),
                        value = value
                    )
                )
            }
        }

        fun entries(): MutableSet<ConfigEntry>? {
            // Gives nothing back once this class has been disabled after a crash
            if (CrashShieldHandler.isObjectCrashing(ConfigEntry::class.java)) {
                return null
            }
            return try {
                entries
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, ConfigEntry::class.java)
                null
            }
        }
    }

    fun keysOrNull(): List<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        return try {
            // A copy is returned, so callers cannot change this entry's keys.
            ArrayList(keys)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            null
        }
    }

    fun keyOrNull(): String? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }
        return try {
            key
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            null
        }
    }
}
