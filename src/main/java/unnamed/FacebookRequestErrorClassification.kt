/*
 * Holds error classification tables, each mapping an error code to an optional set of subcodes,
 * plus three optional messages. A shared default instance is built lazily on first access from
 * fixed login-recoverable and transient code tables. parseClassifications builds one such table
 * from a JSON object's items array.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.HashSet

/**
 * Each table and message is stored as given, and null is accepted for every one.
 */
class FacebookRequestErrorClassification(otherErrors: Map<Int, Set<Int>?>?, transientErrors: Map<Int, Set<Int>?>?, loginRecoverableErrors: Map<Int, Set<Int>?>?, errorRecoveryMessage: String?, otherMessage: String?,
                                 transientMessage: String?) {
    private val otherErrors: Map<Int, Set<Int>?>?
    private val transientErrors: Map<Int, Set<Int>?>?
    private val loginRecoverableErrors: Map<Int, Set<Int>?>?
    private val errorRecoveryMessage: String?
    private val otherMessage: String?
    private val transientMessage: String?

    init {
        this.otherErrors = otherErrors
        this.transientErrors = transientErrors
        this.loginRecoverableErrors = loginRecoverableErrors
        this.errorRecoveryMessage = errorRecoveryMessage
        this.otherMessage = otherMessage
        this.transientMessage = transientMessage
    }

    companion object {
        private var defaultInstance: FacebookRequestErrorClassification? = null
        val instance: FacebookRequestErrorClassification
            @Synchronized get() {
                if (defaultInstance == null) {
                    defaultInstance = createDefault()
                }
                return defaultInstance as FacebookRequestErrorClassification
            }

        fun parseClassifications(`object`: JSONObject): Map<Int, Set<Int>?>? {
            val itemsArray: JSONArray? = `object`.optJSONArray("items")
            // A missing or empty items array gives null rather than an empty map.
            return if (itemsArray == null || itemsArray.length() == 0) {
                null
            } else HashMap<Int, Set<Int>?>().apply {
                for (i in 0 until itemsArray.length()) {
                    val item: JSONObject? = itemsArray.optJSONObject(i)
                    if (item != null) {
                        // optInt yields 0 for a missing or non-numeric code, so such items are
                        // skipped.
                        val code: Int = item.optInt("code")
                        if (code != 0) {
                            // A missing or empty subcodes array leaves null for this code. Zero
                            // subcodes are dropped, so subcodes [0, 5] give {5}.
                            var subCodes: MutableSet<Int>? = null
                            val subCodesArray: JSONArray? = item.optJSONArray("subcodes")
                            if (subCodesArray != null &&
                                    subCodesArray.length() > 0) {
                                subCodes = HashSet()
                                for (j in 0 until subCodesArray.length()) {
                                    val subcode: Int = subCodesArray.optInt(j)
                                    if (subcode != 0) {
                                        (subCodes as HashSet<Int>).add(subcode)
                                    }
                                }
                            }
                            // HashMap.put means a repeated code replaces the earlier entry.
                            put(code, subCodes)
                        }
                    }
                }
            }
        }

        fun createDefault(): FacebookRequestErrorClassification {
            // Every default code maps to a null subcode set.
            val loginRecoverableErrors: HashMap<Int, Set<Int>?> = hashMapOf(
                    102 to null,
                    190 to null,
                    412 to null
            )
            val transientErrors: HashMap<Int, Set<Int>?> = hashMapOf(
                    2 to null,
                    4 to null,
                    9 to null,
                    17 to null,
                    341 to null
            )
            // The default leaves other errors and all three messages null.
            return FacebookRequestErrorClassification(null, transientErrors, loginRecoverableErrors, null, null, null)
        }
    }
}
